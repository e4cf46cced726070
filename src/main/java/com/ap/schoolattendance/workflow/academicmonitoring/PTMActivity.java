/*
 * Runs the parent-teacher meeting form: male, female and total counts, teacher attendance, five
 * radio groups, a date field that starts at today, a photo button and submit. onCreate fills
 * GlobalDeclarations with decrypted session and location values from shared preferences and also
 * stores a preferences editor there. Clicks go to PtmClickListener with codes 0 to 4, and edits to
 * the male and female fields go to a TextWatcherAdapter. Camera and gallery results come back
 * through two launchers, both handled by ImageResultHandler and told apart by code 0 or 1. The
 * static helpers rotate a bitmap or force it to a fixed 600x840 size.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.AgendaItem;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;

import app.callbacks.ImageResultHandler;
import app.callbacks.PtmClickListener;



import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class PTMActivity extends AppCompatActivity {


    public ProgressDialog progressDialog;
    public File imageFile;
    public Bitmap capturedBitmap;
    public String imagePath, encodedImage = "";
    public EditText maleEt, femaleEt, totalEt, teacherAttendEt;
    public ImageView backArrowView, imageView, homeView;
    public RadioGroup radioGroup, firstRadioGroup, secondRadioGroup, thirdRadioGroup, fourthRadioGroup;
    public Button submitButton;
    public TextView startDateView;

    /**
     * agendaItem and the three ints are not set in this file and start as null and 0.
     */
    public AgendaItem agendaItem;
    public int pageNumber, slotNumber, sequenceNumber;
    /**
     * The reference is final, so this one list object stays attached to the activity for its whole
     * life.
     */
    public final ArrayList selectedItems = new ArrayList<>();

    public PTMActivity() {
        new ArrayList<>();
    }

    /**
     * Rotates by degree with filtering on; a 90-degree turn of a 640x480 bitmap gives 480x640.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix mtx = new Matrix();
        mtx.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    /**
     * Stretches to exactly 600x840 whatever the source aspect ratio; for example, 1200x1600 gives
     * factors 0.5 and 0.525, so the result is 600x840 with height and width scaled unequally.
     * Filtering is off, so pixels are sampled, not smoothed.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Scale factors to a fixed 600x840 size
        float scaleWidth = (float) 600 / width;
        float scaleHeight = (float) 840 / height;

        // Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Recreate the scaled bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_parent_teachers);

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",
                MODE_PRIVATE);
        // The editor is created and stored globally but nothing is written or committed through it
        // here.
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

        backArrowView = findViewById(R.id.back_arrow_button);
        homeView = findViewById(R.id.home_button);
        backArrowView.setOnClickListener(new PtmClickListener(this, 3));
        homeView.setOnClickListener(new PtmClickListener(this, 4));

        startDateView = findViewById(R.id.PTM_start_date_tv);
        maleEt = findViewById(R.id.maleEt);
        femaleEt = findViewById(R.id.femaleEt);
        totalEt = findViewById(R.id.totalEt);
        teacherAttendEt = findViewById(R.id.teacherattendEt);
        radioGroup = findViewById(R.id.radioGroup);
        firstRadioGroup = findViewById(R.id.radiogroup1);
        secondRadioGroup = findViewById(R.id.radiogroup2);
        thirdRadioGroup = findViewById(R.id.radiogroup3);
        fourthRadioGroup = findViewById(R.id.PTM_radiogroup4);
        RadioButton radioYes = findViewById(R.id.PTM_radioyes4);
        RadioButton radioNo = findViewById(R.id.PTM_radiono4);
        RecyclerView ptmRecyclerView = findViewById(R.id.PTM_RV);
        imageView = findViewById(R.id.capture_img_btn);
        submitButton = findViewById(R.id.PTM_submit_btn);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // One watcher instance with code 10 is shared by both count fields, so an edit in either
        // runs the same code.
        TextWatcherAdapter textWatcher = new TextWatcherAdapter(this, 10);
        maleEt.addTextChangedListener(textWatcher);
        femaleEt.addTextChangedListener(textWatcher);
        // Submit uses code 0, the date field code 1, the image code 2, back code 3 and home code
        // 4.
        submitButton.setOnClickListener(new PtmClickListener(this, 0));

        // Prefills the date with the string AppHelpers.formatNow produces for a two-digit day,
        // two-digit month and four-digit year pattern.
        String startDate = AppHelpers.formatNow(new SimpleDateFormat("dd-MM-yyyy"));
        startDateView.setText(startDate);

        startDateView.setOnClickListener(new PtmClickListener(this, 1));
        imageView.setOnClickListener(new PtmClickListener(this, 2));

    }


    /**
     * Field initializers run while the object is constructed, before onCreate, which meets the
     * rule that result launchers are registered before the activity is created.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultHandler(this,0));
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultHandler(this,1));
    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
