/*
 * Records a cultural competition entry. onCreate reloads the session values into
 * GlobalDeclarations from encrypted preferences, binds the form views, and fills the date label
 * with the current date in dd-MM-yyyy form. It then attaches CaptureCulturalClickListener
 * instances to back, home, the date picker icon, both photo buttons and submit, each with its own
 * integer code. Photo results come back through two launchers that the constructor registers with
 * CulturalPhotoResultListener, using codes 0 and 1. showPhotoOptionsDialog prepares photoFile
 * before either source is offered. Each listener receives this activity, so its public fields are
 * reachable from them.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.callbacks.CulturalCompetitionsClickListener;
import app.callbacks.CaptureCulturalClickListener;
import app.callbacks.CulturalPhotoResultListener;

import helpers.ViewInflater;


import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;

/**
 * Screen for recording a cultural competition: the level, the date, a name and two photos.
 * firstImageBase64 and secondImageBase64 start empty rather than null.
 */
public class CaptureCulturalCompetitionsActivity

        extends AppCompatActivity

{
    public Bitmap capturedBitmap;

    public ImageView CCP_start_date_picker_icon;

    public ProgressDialog progressDialog;

    public Spinner competitionLevelSpinner;

    /**
     * Stays null until showPhotoOptionsDialog gets past both storage checks. It then holds either
     * a new temp file under the app's external Pictures directory or, if creating that file fails,
     * a file in the public DCIM directory.
     */
    public File photoFile;

    public ImageView captureImageButton1;

    public ImageView captureImageButton2;

    public TextView dateOfCompetitionView;

    public EditText cultureNameField;

    public Button submitButton;

    public ImageView backButton;

    public ImageView homeButton;


    public String firstImageBase64 = "";

    public String secondImageBase64 = "";

    public String competitionLevel;

    public String selectedPhoto = "";

    public String imageName;

    public int year;

    public int month;

    public int day;

    /**
     * Both launchers use the same result listener class, told apart only by the integer passed
     * with this activity: 0 for this field and 1 for galleryResultLauncher.
     */
    public final ActivityResultLauncher cameraResultLauncher;

    public final ActivityResultLauncher galleryResultLauncher;

    public CaptureCulturalCompetitionsActivity()
    {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        // Registration happens in the constructor because the Activity Result API requires
        // launchers to be registered before the activity is started. Calling
        // registerForActivityResult later, for example from a click handler, throws an
        // IllegalStateException.
        cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CulturalPhotoResultListener(this, 0));
        galleryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CulturalPhotoResultListener(this, 1));
    }

    // Prepares a temp photo file and offers camera or gallery when enough storage is free
    public static void showPhotoOptionsDialog(CaptureCulturalCompetitionsActivity captureCulturalCompetitionsActivity)
    {
        // imageName is cleared and then set below to the same fixed prefix. After this method
        // runs, its value never depends on an earlier photo.
        captureCulturalCompetitionsActivity.imageName = "";
        DateFormat.getDateTimeInstance().format(new Date());
        // Every call uses this fixed name as the temp-file prefix. createTempFile adds random
        // digits and appends the ".jpg" suffix, so names look like SIMS_MA.jpg<digits>.jpg.
        captureCulturalCompetitionsActivity.imageName = "SIMS_MA.jpg";
        AlertDialog.Builder builder;
        AlertDialog.Builder dialog;
        CulturalCompetitionsClickListener listener;
        // Free space is measured only when the storage state check passes for "mounted". Otherwise
        // the user gets a blocking "Not enough space" alert whose Ok button carries code 0.
        if (ViewInflater.isStorageState("mounted")) {
            // Stays 0 when the external storage directory or its path is null. Since 5 < 0 is
            // false, that case falls through to the not-enough-space alert.
            long freeSpace = 0;
            if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                freeSpace = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
            }
            // The comparison is strict, so a measured value of exactly 5 still produces the alert
            // with code 1 rather than the photo options.
            if (5 < freeSpace) {
                // This DCIM path is only a fallback. The next try replaces it with a temp file,
                // and if createTempFile throws, photoFile keeps this DCIM path.
                captureCulturalCompetitionsActivity.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), captureCulturalCompetitionsActivity.imageName);
                new SimpleDateFormat("HHmmss").format(new Date());
                File externalFilesDir = captureCulturalCompetitionsActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    captureCulturalCompetitionsActivity.photoFile = File.createTempFile(captureCulturalCompetitionsActivity.imageName, ".jpg", externalFilesDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A successful createTempFile has already created the file on disk, so
                // createNewFile only matters for the DCIM fallback. A failure there is printed and
                // ignored, and the dialog is still shown.
                if (!captureCulturalCompetitionsActivity.photoFile.exists()) {
                    try {
                        captureCulturalCompetitionsActivity.photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The returned URI is not kept. FileProvider.getUriForFile throws
                // IllegalArgumentException when the file lies outside the paths configured for
                // that authority, which would stop the dialog from appearing.
                FileProvider.getUriForFile(captureCulturalCompetitionsActivity, "com.ap.schoolattendance.provider", captureCulturalCompetitionsActivity.photoFile);
                // Only this options dialog is cancelable. Its positive button passes code 3 for
                // capture and its negative button passes code 2 for the gallery, to the same
                // listener class used by the two alerts.
                dialog = new AlertDialog.Builder(captureCulturalCompetitionsActivity).setCancelable(true).setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new CulturalCompetitionsClickListener(captureCulturalCompetitionsActivity, 3))
                        .setNegativeButton("Choose from gallery", new CulturalCompetitionsClickListener(captureCulturalCompetitionsActivity, 2));
            } else {
                // Not cancelable: the user must press Ok, which carries code 1, to leave this
                // alert.
                builder = new AlertDialog.Builder(captureCulturalCompetitionsActivity).setMessage("Not enough space,delete some items and try again..").setTitle(captureCulturalCompetitionsActivity.getResources().getString(R.string.alert));
                listener = new CulturalCompetitionsClickListener(captureCulturalCompetitionsActivity, 1);
                dialog = builder.setPositiveButton("Ok", listener).setCancelable(false);
            }
        } else {
            builder = new AlertDialog.Builder(captureCulturalCompetitionsActivity).setMessage("Not enough space").setTitle(captureCulturalCompetitionsActivity.getResources().getString(R.string.alert));
            listener = new CulturalCompetitionsClickListener(captureCulturalCompetitionsActivity, 0);
            dialog = builder.setPositiveButton("Ok", listener).setCancelable(false);
        }
        // Exactly one of the three builders reaches this point: the photo options, low space, or
        // storage not mounted.
        dialog.show();
    }

    /**
     * Rotates by f degrees. With filtering on, the result takes the rotated bounding box, so a
     * 600×840 bitmap turned by 90 becomes 840×600.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches any input to exactly 600×840, ignoring aspect ratio. A 1200×1200 source gets x
     * scale 0.5 and y scale 0.7. Width and height are cast to float first so the ratios are not
     * truncated by integer division, and filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(600f / ((float) width), 840f / ((float) height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_capture_cultural_competitions);

        // The decrypted values overwrite the shared static session fields that other screens also
        // read.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));


        competitionLevelSpinner = findViewById(R.id.competition_level_Spinner);
        captureImageButton1 = findViewById(R.id.scp_capture_img_btn1);
        captureImageButton2 = findViewById(R.id.scp_capture_img_btn2);
        CCP_start_date_picker_icon = findViewById(R.id.SCP_start_date_picker_icon);
        dateOfCompetitionView = findViewById(R.id.date_of_Competition);
        submitButton = findViewById(R.id.scp_submit_btn);

        LinearLayout LL_competitionName_spinner = findViewById(R.id.LL_game);
        LinearLayout LL_cultureName = findViewById(R.id.cultureName_LL);
        cultureNameField = findViewById(R.id.cultureName_ET);


        TextView schoolNameText = findViewById(R.id.school_name);


        // Configured here but not shown. It cannot be dismissed by back or by touching outside, so
        // whoever shows it must also dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);



        // Submit is forced visible, overriding whatever visibility the layout declares.
        submitButton.setVisibility(View.VISIBLE);

        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        backButton.setOnClickListener(new CaptureCulturalClickListener(this, 0));
        homeButton.setOnClickListener(new CaptureCulturalClickListener(this, 1));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The label's initial text comes from AppHelpers.formatNow with a dd-MM-yyyy pattern, e.g.
        // day 5 of month 3 reads "05-03-" followed by the four-digit year.
        String getCurrentDateTime = android.support.v4.media.session.AppHelpers.formatNow(simpleDateFormat);

        dateOfCompetitionView.setText(getCurrentDateTime);

        // Codes 2 to 5 select the date picker, first photo, second photo and submit behaviour
        // inside CaptureCulturalClickListener. Codes 0 and 1 above are back and home.
        CCP_start_date_picker_icon.setOnClickListener(new CaptureCulturalClickListener(this, 2));
        captureImageButton1.setOnClickListener(new CaptureCulturalClickListener(this, 3));
        captureImageButton2.setOnClickListener(new CaptureCulturalClickListener(this, 4));
        submitButton.setOnClickListener(new CaptureCulturalClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
