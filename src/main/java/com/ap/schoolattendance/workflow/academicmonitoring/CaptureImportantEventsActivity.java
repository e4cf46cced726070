/*
 * Form for recording an important school event. onCreate reloads the session values into
 * GlobalDeclarations, binds a spinner, student count and remarks fields, a yes/no radio group and
 * several layouts, then shows the progress dialog. It requests the events list with a
 * GetEventRequest carrying user id, session id, school id as the UDISE code, version and module
 * "IMPORTANT EVENTS LIST", and EventCallback with code 1 handles the reply. Without a connection
 * or when enqueuing throws, the dialog is closed here and an error is shown. Event selection, the
 * yes/no choice, submit and camera each get their own listener with a code, and captured photos
 * return through cameraLauncher.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.GetEventRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;

import app.callbacks.CaptureEventsClickListener;
import app.callbacks.EventCallback;

import app.network.ApiClient;


import java.io.File;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;

public class CaptureImportantEventsActivity extends AppCompatActivity {

    public Bitmap selectedBitmap;

    public Bitmap thumbnailBitmap;

    public File photoFile;

    public RadioGroup eventRadioGroup;

    public EditText studentCountField;

    public ImageView cameraButton;

    public ImageView backButton;

    public ImageView homeButton;

    public EditText remarksField;

    /**
     * These three strings start empty, whereas imageName below starts null. Code reading them
     * needs to handle the two defaults differently.
     */
    public String pendingTag = "";
    public String eventTitle = "";
    public String pendingNote = "";
    public ProgressDialog progressDialog;

    public RadioButton yesRadioButton;

    public RadioButton noRadioButton;

    public Button submitButton;

    public LinearLayout radioLayout;

    public LinearLayout captureLayout;

    public LinearLayout remarksLayout;

    public LinearLayout cameraLayout;

    public Spinner eventSpinner;

    /**
     * Created once with the activity through AppHelpers.newArrayList, so it exists before any
     * response arrives.
     */
    public ArrayList eventList = AppHelpers.newArrayList();

    public final ActivityResultLauncher cameraLauncher;
    public String imageName;

    public CaptureImportantEventsActivity() {
        // Registered in the constructor, as the Activity Result API requires, with
        // ResultDispatcher code 5. Code 4 is used by the daily practice screen, so the code routes
        // each result to the right activity's handling.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 5));
    }

    /**
     * Rotates by f degrees into a new filtered bitmap whose size is the rotated bounding box, e.g.
     * 800×600 turned by 90 gives 600×800.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_capture_important_events);

        // The session values are refreshed before the request below is built, so it always carries
        // what is currently stored in preferences.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        eventSpinner = (Spinner) findViewById(R.id.eventSpinner);
        studentCountField = (EditText) findViewById(R.id.students_paticipated);
        cameraButton = (ImageView) findViewById(R.id.Eventcap);
        eventRadioGroup = (RadioGroup) findViewById(R.id.event_radiogp);
        // radioLayout, captureLayout, remarksLayout and cameraLayout are only bound in this
        // method. Their visibility is left as the layout file declares.
        radioLayout = (LinearLayout) findViewById(R.id.radioLayout);
        captureLayout = (LinearLayout) findViewById(R.id.capLayout);
        remarksLayout = (LinearLayout) findViewById(R.id.remarksLayout);
        yesRadioButton = (RadioButton) findViewById(R.id.yes_events);
        noRadioButton = (RadioButton) findViewById(R.id.no_events);
        submitButton = (Button) findViewById(R.id.Event_Submit_btn);
        remarksField = (EditText) findViewById(R.id.Event_remarks);
        cameraLayout = (LinearLayout) findViewById(R.id.linearCamera);
        // Back and home use codes 0 and 1 of CaptureEventsClickListener. Submit and camera below
        // use 2 and 3 of the same class.
        backButton.setOnClickListener(new CaptureEventsClickListener(this, 0));
        homeButton.setOnClickListener(new CaptureEventsClickListener(this, 1));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        // Shown before the request. In this method it is dismissed only in the two failure
        // branches below.
        progressDialog.show();
        GetEventRequest getEventRequest = new GetEventRequest();
        getEventRequest.setUserId(GlobalDeclarations.user_name);
        getEventRequest.setSessionId(GlobalDeclarations.sessionId);
        // The school id read from preferences is what gets sent as the UDISE code.
        getEventRequest.setUdiseCode(GlobalDeclarations.schoolId);
        getEventRequest.setVersion(GlobalDeclarations.version);
        getEventRequest.setModule("IMPORTANT EVENTS LIST");
        // Load the events list; on failure close the progress dialog and tell the user
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getService().getImportantEvents(getEventRequest).enqueue(new EventCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                Dialog dialog = this.progressDialog;
                // The guard skips dismiss when the dialog is not showing or the activity is
                // finishing.
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null && dialog2.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), false);
        }
        // The spinner and radio listeners are attached after the request starts but before any
        // response can be delivered, so they are in place when the list arrives. The radio group
        // uses RadioCheckedChangeListener with code 2.
        eventSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 17));
        eventRadioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 2));
        submitButton.setOnClickListener(new CaptureEventsClickListener(this, 2));
        cameraButton.setOnClickListener(new CaptureEventsClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
