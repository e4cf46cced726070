/*
 * Runs a sports competition participation form. On creation it restores the logged-in user's
 * school and session values from encrypted preferences into GlobalDeclarations, binds the form
 * views, and requests the games list from the server while a progress dialog is shown. Spinner
 * choices, button clicks and results are handed to shared listener and callback classes, which
 * receive this activity and an index that selects the action. Because of that, much of the form
 * state is kept in public fields those classes can reach. The static helpers prepare a photo file
 * and let the user choose camera or gallery, and they rotate or scale the resulting bitmaps.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.media.session.AppHelpers;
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
import com.ap.schoolattendance.beans.academicmonitoring.CompetitionNamesList;
import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.beans.sports.GamesDataRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.network.ApiClient;
import app.callbacks.SportsCompetitionClickListener;
import app.callbacks.SportsCompetitionDialogClickListener;
import app.callbacks.SportsCompetitionCallback;
import app.callbacks.SportsSpinnerSelectionListener;

import helpers.ViewInflater;


import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import androidx.activity.result.contract.ActivityResultContracts;

public class SportsCompetitionParticipationActivity extends AppCompatActivity {

    /**
     * Both are set by showImageSourceDialog, and photoFile ends up as the temporary file created
     * there.
     */
    public String imageName;
    public File photoFile;
    public Spinner competitionLevelSpinner, groupGameSpinner, gameSpinner, singleGameSpinner;
    public ImageView capture1Button, capture2Button, datePickerIcon;
    public int year, month, day;

    public String emptyTextS = "";

    public LinearLayout athleteLayout, commonLayout, cultureNameLayout, groupGameLayout;
    public Button submitButton;
    public String emptyTextP = "";

    public TextView competitionDateView;
    public ImageView backArrowButton, homeButton;
    public LinearLayout gameLayout;
    public ProgressDialog progressDialog;
    /**
     * Selection and form state for games, categories, group and student. It is public so the
     * listener and callback objects, which are built with this activity, can read and update it.
     */
    public ArrayList<GameDataList> items = new ArrayList<>();
    public final ArrayList<String> fixedItems = new ArrayList<>();
    public String str_gamesName_filter = "";
    public String str_gamesName_filter_SUBJECT_NAME = "";
    public String str_gamesName_filter_SUBJECT_ID = "";

    public String str_gamesLevelFilter_CATEGORY_NAME = "";
    public ArrayList<String> listCategory = new ArrayList<>();
    public ArrayList<CompetitionNamesList> competitionNames;
    public String gameType = "";
    public String gameId = "";
    public String selectedGroupId = "";
    public String selectedStudentId = "";
    public Bitmap bitmap;
    public String imagePath;
    /**
     * Launchers must be registered while the activity is being constructed, before it starts,
     * which is why they are field initializers. Each launcher gets its own callback index, 0 here
     * and 1 for the gallery launcher, so one callback class can tell the two results apart; the
     * same class, again with index 0, also receives the games list response in onCreate.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SportsCompetitionCallback(this, 0));

    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SportsCompetitionCallback(this, 1));

    /**
     * Prepares a temporary photo file and shows one of three dialogs. When external storage is
     * mounted and has room, it shows the capture-or-gallery choice; when there is too little room,
     * a not-enough-space alert; when storage is not mounted, a different alert. Each dialog button
     * passes its own index (2, 1, 0 or 3) to the shared dialog listener.
     */
    public static void showImageSourceDialog(SportsCompetitionParticipationActivity child) {
        child.imageName = "";
        // Free space, compared below in the units set by the 1048576 divisor. It stays 0 when the
        // storage directory or its path is null, so the size check then fails.
        long l = 0;

        DateFormat dateFormat = DateFormat.getDateTimeInstance();

        Date date = new Date();
        dateFormat.format(date);
        // Every call uses this same base name. createTempFile below inserts a unique number
        // between prefix and suffix, so a name like SIMS_MA.jpg123456.jpg results and earlier
        // photos are kept.
        child.imageName = "SIMS_MA" + ".jpg";

        if (ViewInflater.isStorageState(Environment.MEDIA_MOUNTED)) {
            if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                l = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
            }
            // Only go on when more than 5 MB are free
            if (5L < l) {
                // If createTempFile below throws, photoFile keeps this DCIM path, and the exists
                // check then creates that file instead.
                child.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), child.imageName);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
                String format = sdf.format(new Date());
                // App-specific pictures directory. It may be null if shared storage is
                // unavailable, in which case createTempFile falls back to the system temp
                // directory.
                File storageDir = child.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                try {
                    child.photoFile = File.createTempFile(child.imageName, ".jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Reached with either the temp file, which createTempFile has already created, or
                // the DCIM fallback, which may not exist yet.
                if (!child.photoFile.exists()) {
                    try {
                        child.photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileProvider.getUriForFile(child, "com.ap.schoolattendance.provider", child.photoFile);
                // Cancelable, so the user can back out without choosing. The positive button
                // passes index 2 and the negative button index 1 to the dialog listener.
                new AlertDialog.Builder(child)
                        .setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new SportsCompetitionDialogClickListener(child, 2))
                        .setNegativeButton("Choose from gallery", new SportsCompetitionDialogClickListener(child, 1))
                        .show();

            } else {
                // Not cancelable, so the user must press Ok, which runs the dialog listener's
                // action 0.
                new AlertDialog.Builder(child)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setTitle(child.getResources().getString(R.string.alert))
                        .setPositiveButton("Ok", new SportsCompetitionDialogClickListener(child, 0))
                        .setCancelable(false)
                        .show();
            }
        } else {
            new AlertDialog.Builder(child)
                    .setMessage("Not enough space")
                    .setTitle(child.getResources().getString(R.string.alert))
                    .setPositiveButton("Ok", new SportsCompetitionDialogClickListener(child, 3))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result back into view. For 90 or 270
     * degrees the width and height swap, so 400×300 becomes 300×400; filter true smooths the
     * resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }
    /**
     * Fixed output size used by scaleBitmap.
     */
    private static final int TARGET_WIDTH = 600;
    private static final int TARGET_HEIGHT = 840;
    /**
     * Scales each axis on its own to exactly 600×840, so the aspect ratio is not kept. For
     * example, 1200×1680 halves both sides, while 3000×4000 scales the width by 0.2 and the height
     * by 0.21 and slightly stretches the image. A zero width or height makes a scale factor
     * infinite. Filter false samples the nearest pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) TARGET_WIDTH / width, (float) TARGET_HEIGHT / height);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_competition_participation);

        TextView id_school_name;
        // Session values are stored encrypted and are decrypted into the shared GlobalDeclarations
        // fields before the games request below reads them. A missing key falls back to an empty
        // string before decryption.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        String uname = GlobalDeclarations.preferences.getString("userlogin", "");
        GlobalDeclarations.user_name = Decrypt.decrypt(uname);
        String schoolid=GlobalDeclarations.preferences.getString("schoolId", "");
        GlobalDeclarations.schoolId=Decrypt.decrypt(schoolid);
        String schoolName = GlobalDeclarations.preferences.getString("schoolName", "");
        GlobalDeclarations.schoolName = Decrypt.decrypt(schoolName);
        String sesionId=GlobalDeclarations.preferences.getString("sessionId","");
        GlobalDeclarations.sessionId=Decrypt.decrypt(sesionId);
       String version=GlobalDeclarations.preferences.getString("version","");
        GlobalDeclarations.version=Decrypt.decrypt(version);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        gameSpinner = findViewById(R.id.gameSpinner);
        competitionLevelSpinner = findViewById(R.id.competition_level_Spinner);
        groupGameSpinner = findViewById(R.id.goupgameSpinner);
        singleGameSpinner = findViewById(R.id.singlegameSpinner);
        capture1Button = findViewById(R.id.scp_capture_img_btn1);
        capture2Button = findViewById(R.id.scp_capture_img_btn2);
        datePickerIcon = findViewById(R.id.SCP_start_date_picker_icon);
        competitionDateView = findViewById(R.id.date_of_Competition);
        submitButton = findViewById(R.id.scp_submit_btn);
        gameLayout = findViewById(R.id.LL_game);
        LinearLayout linearLayoutCompetitionLevel = findViewById(R.id.competition_level_LL);
        commonLayout = findViewById(R.id.common_layout);
        groupGameLayout = findViewById(R.id.LL_groupGame);
        athleteLayout = findViewById(R.id.LL_athelate);
        commonLayout = findViewById(R.id.common_layout);
        cultureNameLayout = findViewById(R.id.cultureName_LL);
        final EditText cultureNameEditText = findViewById(R.id.cultureName_ET);
        id_school_name = findViewById(R.id.school_name);




        // The group and single game spinners start disabled; nothing in this method enables them.
        singleGameSpinner.setEnabled(false);
        groupGameSpinner.setEnabled(false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Only the game layout shows at first; the culture name area, common layout and submit
        // button are hidden here.
        gameLayout.setVisibility(View.VISIBLE);
        cultureNameLayout.setVisibility(View.GONE);
        commonLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        // The index picks which action the shared listener runs
        backArrowButton.setOnClickListener(new SportsCompetitionClickListener(this, 0));
        homeButton.setOnClickListener(new SportsCompetitionClickListener(this, 1));

        // Each spinner gets its own index, 0 to 2, in the shared selection listener.
        gameSpinner.setOnItemSelectedListener(new SportsSpinnerSelectionListener(this, 0));
        groupGameSpinner.setOnItemSelectedListener(new SportsSpinnerSelectionListener(this, 1));
        singleGameSpinner.setOnItemSelectedListener(new SportsSpinnerSelectionListener(this, 2));

        progressDialog.setMessage("Please wait...");
        // Shown before the request. Both failure branches below dismiss it, while a normal
        // response goes to the callback.
        progressDialog.show();

        GamesDataRequest request = new GamesDataRequest();
        request.setUsername(GlobalDeclarations.user_name);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("GET GAMES");
        request.setSchoolId(GlobalDeclarations.schoolId);
        // The request is sent only when a network is connected; otherwise the user gets a
        // connect-to-internet alert.
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once, and the answer arrives later through the callback with
                // index 0. The catch covers only exceptions thrown while building or enqueuing the
                // call.
                ApiClient.getClient().
                        getService().getGamesList(request).
                        enqueue(new SportsCompetitionCallback(this, 0));
            } catch (Exception ex) {
                // Skips the dismiss while the activity is finishing, when its window may already
                // be gone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) progressDialog.dismiss();
                }
                getString(R.string.app_name);
                com.ap.schoolattendance.utils.Utils.showDialogWithCallback(SportsCompetitionParticipationActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

            }

        }else{
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) progressDialog.dismiss();
            }
            getString(R.string.app_name);
            com.ap.schoolattendance.utils.Utils.showDialogWithCallback(SportsCompetitionParticipationActivity.this, getResources().getString(R.string.please_connect_to_internet), false);

        }




        // Defaults the competition date to today, written as a two-digit day, two-digit month and
        // four-digit year joined by dashes.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = AppHelpers.formatNow(sdf);
        competitionDateView.setText(currentDate);

        datePickerIcon.setOnClickListener(new SportsCompetitionClickListener(this, 2));
        // Both capture buttons share one listener class with separate indexes, 3 and 4, so the
        // listener can tell which button was tapped.
        capture1Button.setOnClickListener(new SportsCompetitionClickListener(this, 3));
        capture2Button.setOnClickListener(new SportsCompetitionClickListener(this, 4));


        // The submit button is wired now but stays hidden until its visibility is changed.
        submitButton.setOnClickListener(new SportsCompetitionClickListener(this, 5));


    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
