package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;
import com.ap.schoolattendance.workflow.ResultDispatcher;

import app.callbacks.MassDrillClickListener;



import java.io.File;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Screen for recording a mass drill event: a yes/no choice, remarks, the number of students who
 * took part, and a photo. Session values are read from shared preferences into GlobalDeclarations
 * when the screen is created.
 */
public class MassDrillActivity extends AppCompatActivity {

    public Bitmap photoBitmap, thumbnailBitmap;
    public File imageFile;
    public String eventType = "", imagePath, imageName = "";
    public EditText remarksEt, studentsParticipatedEt;
    public RadioButton yesRadioButton, noRadioButton;
    public Button submitButton;
    public ImageView backArrowView, homeView;
    public LinearLayout cameraLayout;
    public RadioGroup eventRadioGroup;
    public ProgressDialog progressDialog;
    public LinearLayout capLayout, remarksLayout;
    public ImageView eventCapImageView;
    public final ActivityResultLauncher cameraLauncher;

    public MassDrillActivity() {
        new ArrayList<>();
        new ArrayList<>();
        // The result launcher is registered in the constructor so it exists before the activity
        // starts, which the activity result API requires. The field is final, so this is its only
        // assignment.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 6));
    }

    /**
     * Rotates about the origin. createBitmap shifts the result so it fits inside the new bounds,
     * so a 90 degree turn swaps the sides, e.g. 600x840 becomes 840x600. Passing true filters the
     * pixels while rotating.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mass_drill);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",
                MODE_PRIVATE);
        // Each value overwrites a static field on GlobalDeclarations that other screens read as
        // well. A missing key hands an empty string to Decrypt.decrypt.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        eventRadioGroup = findViewById(R.id.event_radiogp);
        remarksEt = findViewById(R.id.Event_remarks);
        cameraLayout = findViewById(R.id.linearCamera);
        submitButton = findViewById(R.id.Event_Submit_btn);
        Spinner eventSpinner = findViewById(R.id.eventSpinner);
        backArrowView = findViewById(R.id.back_arrow_button);
        homeView = findViewById(R.id.home_button);
        studentsParticipatedEt = findViewById(R.id.students_paticipated);
        eventCapImageView = findViewById(R.id.Eventcap);
        LinearLayout radioLayout = findViewById(R.id.radioLayout);
        capLayout = findViewById(R.id.capLayout);
        remarksLayout = findViewById(R.id.remarksLayout);
        yesRadioButton = findViewById(R.id.yes_events);
        noRadioButton = findViewById(R.id.no_events);
        // One listener class serves several views. The integer passed with each instance is the
        // only thing that tells them apart.
        backArrowView.setOnClickListener(new MassDrillClickListener(this, 2));
        homeView.setOnClickListener(new MassDrillClickListener(this, 3));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The dialog ignores the back key and outside taps, so only a call to dismiss() in code
        // can close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        eventRadioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this,3));
        submitButton.setOnClickListener(new MassDrillClickListener(this, 0));
        eventCapImageView.setOnClickListener(new MassDrillClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
