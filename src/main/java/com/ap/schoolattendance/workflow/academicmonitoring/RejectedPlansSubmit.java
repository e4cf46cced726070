/*
 * Runs the resubmission form for a rejected lesson plan. onCreate loads decrypted session globals,
 * reads the medium, class, subject and lesson ids, the lesson name and a serialized
 * questions-and-remarks list from the launching intent, and shows that list through
 * MultiTypeAdapter4. Three capture views, submit, back and home use RejectedPlansClickListener
 * with codes 0 to 5. showImageSourceDialog checks external storage, prepares a photo file and
 * offers camera or gallery, and those results come back through two launchers handled by
 * ImagePickResultHandler. Pressing back asks for confirmation instead of leaving at once.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.callbacks.ImagePickResultHandler;
import app.callbacks.RejectedPlansClickListener;
import app.callbacks.RejectedPlansDialogListener;


import helpers.ViewInflater;


import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.adapters.MultiTypeAdapter4;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class RejectedPlansSubmit extends AppCompatActivity {

    public Bitmap photoBitmap;
    public File photoFile;
    public EditText remarksEt;
    public Button submitButton;
    public ImageView backArrowView, captureImageView1, captureImageView2, captureImageView3, homeView;
    public TextView lessonNameView;

    /**
     * fileName, remarksText and lessonTitle start as empty strings; the id fields are filled from
     * the intent in onCreate and are null if an extra is absent.
     */
    public String fileName = "", imageFileName, tempImageName, remarksText = "", mediumId, classId, subjectId, lessonId, lessonTitle = "";
    public ProgressDialog progressDialog;
    public RecyclerView questionsList;

    public RejectedPlansSubmit() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Static, and takes the activity as its argument so it can set the activity's public photo
     * fields. It opens one of three dialogs: storage not mounted, too little free space, or a
     * choice between camera and gallery once a photo file is ready.
     */
    public static void showImageSourceDialog(RejectedPlansSubmit rejectedPlansSubmit) {
        rejectedPlansSubmit.imageFileName = "";
        DateFormat.getDateTimeInstance().format(new Date());
        rejectedPlansSubmit.imageFileName = "SIMS_MA.jpg";
        long freeSpace = 0;
        // "mounted" is the same text as Environment.MEDIA_MOUNTED; any other storage state goes
        // straight to the final "Not enough space" dialog with listener code 3.
        if (ViewInflater.isStorageState("mounted")) {
            if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // freeSpace is what ViewInflater.getAvailableSize returns for the storage root,
                // given its block size and 1048576 (2^20). It stays 0 when the root or its path is
                // null, which then fails the check below.
                freeSpace = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
            }
            // The check is strict: a value of exactly 5 or less leads to the delete-some-items
            // dialog with listener code 0.
            if (5L < freeSpace) {
                // This only builds a path in the public DCIM folder; no file exists there until
                // something creates it.
                rejectedPlansSubmit.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), rejectedPlansSubmit.imageFileName);
                new SimpleDateFormat("HHmmss").format(new Date());
                File externalFilesDir = rejectedPlansSubmit.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    // The prefix "SIMS_MA.jpg" and the suffix ".jpg" give names like
                    // prefix + random digits + ".jpg", unique on each call, and the file is created
                    // on disk. If getExternalFilesDir returns null, the system temp directory is
                    // used. If this throws, photoFile keeps the DCIM path assigned above.
                    rejectedPlansSubmit.photoFile = File.createTempFile(rejectedPlansSubmit.imageFileName, ".jpg", externalFilesDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Covers the case where createTempFile threw and the DCIM path does not exist yet.
                // If createNewFile also fails, the error is printed and the chooser still opens.
                if (!rejectedPlansSubmit.photoFile.exists()) {
                    try {
                        rejectedPlansSubmit.photoFile.createNewFile();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                // Capture uses listener code 2 and gallery uses code 1; this dialog keeps the
                // default cancelable behaviour.
                new AlertDialog.Builder(rejectedPlansSubmit).setTitle("Select an action").setPositiveButton("Capture a photo", new RejectedPlansDialogListener(rejectedPlansSubmit, 2)).setNegativeButton("Choose from gallery", new RejectedPlansDialogListener(rejectedPlansSubmit, 1)).show();
                return;
            }
            // Not cancelable, so only Ok, with code 0, closes it.
            new AlertDialog.Builder(rejectedPlansSubmit).setMessage("Not enough space,delete some items and try again..").setTitle(rejectedPlansSubmit.getResources().getString(R.string.alert)).setPositiveButton("Ok", new RejectedPlansDialogListener(rejectedPlansSubmit, 0)).setCancelable(false).show();
            return;
        }
        new AlertDialog.Builder(rejectedPlansSubmit).setMessage("Not enough space").setTitle(rejectedPlansSubmit.getResources().getString(R.string.alert)).setPositiveButton("Ok", new RejectedPlansDialogListener(rejectedPlansSubmit, 3)).setCancelable(false).show();

    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rejected_plans_submit);
        getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",
                MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.mandalCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        remarksEt = findViewById(R.id.RLP_remarks_et);
        questionsList = findViewById(R.id.rejectedplanRV);
        captureImageView1 = findViewById(R.id.rlp_capture_img_btn1);
        captureImageView2 = findViewById(R.id.rlp_capture_img_btn2);
        captureImageView3 = findViewById(R.id.rlp_capture_img_btn3);
        submitButton = findViewById(R.id.RLP_submit_btn);
        lessonNameView = findViewById(R.id.RLP_lesson_name);
        backArrowView = findViewById(R.id.back_arrow_button);
        homeView = findViewById(R.id.home_button);

        backArrowView.setOnClickListener(new RejectedPlansClickListener(this, 4));
        homeView.setOnClickListener(new RejectedPlansClickListener(this, 5));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // getSerializableExtra returns null when the extra is missing, and then no adapter is set
        // and the list stays empty.
        ArrayList arrayList = (ArrayList) getIntent().getSerializableExtra("questionsAndRemarks");
        mediumId = getIntent().getStringExtra("mediumId");
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        lessonId = getIntent().getStringExtra("lessonId");
        String stringExtra = getIntent().getStringExtra("lessonName");

        lessonNameView.setText(stringExtra);
        if (arrayList != null) {
            MultiTypeAdapter4 recyclerViewAdapter = new MultiTypeAdapter4(arrayList, (Object) null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            questionsList.setLayoutManager(linearLayoutManager);
            questionsList.setAdapter(recyclerViewAdapter);
        }

        // The three capture views use codes 0, 1 and 2, so the listener can tell which image slot
        // was tapped; submit uses code 3.
        captureImageView1.setOnClickListener(new RejectedPlansClickListener(this, 0));
        captureImageView2.setOnClickListener(new RejectedPlansClickListener(this, 1));
        captureImageView3.setOnClickListener(new RejectedPlansClickListener(this, 2));
        submitButton.setOnClickListener(new RejectedPlansClickListener(this, 3));
    }

    /**
     * super is not called, so back never closes the screen by itself; leaving depends on the Yes
     * listener (code 5), and Cancel uses code 4.
     */
    @Override
    public final void onBackPressed() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setCancelable(false).setMessage("Changes will not be saved. Do you want to proceed?").setPositiveButton("Yes", new RejectedPlansDialogListener(this, 5)).setNegativeButton("Cancel", new RejectedPlansDialogListener(this, 4)).show();
    }

    /**
     * Rotates by degree with filtering; a 270-degree turn of an 800x600 bitmap returns 600x800.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    /**
     * Forces the output to exactly 600x840; a 300x420 source gives factors 2.0 and 2.0, so it is
     * doubled on both axes without smoothing.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = (float) 600 / width;
        float scaleHeight = (float) 840 / height;

        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Registered during construction, before onCreate, as result launchers must be. Code 0 marks
     * the camera result and code 1 the gallery result for the shared handler class.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 0));
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this, 1));

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
