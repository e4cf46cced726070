/*
 * Form for recording daily games practice. onCreate refreshes the session values in
 * GlobalDeclarations from encrypted preferences, binds a games spinner, two count fields, and the
 * capture and submit buttons. It then shows the progress dialog and requests the games list with a
 * GamesDataRequest carrying user name, session id, version, school id and module "GET GAMES". The
 * response is handled asynchronously by CaptureDailyPracticeCallback with code 0. If there is no
 * connection or enqueuing throws, the dialog is closed here and an error dialog is shown instead.
 * Captured photos arrive through cameraLauncher, and all four buttons share one click listener
 * class, distinguished by codes 0 to 3.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.sports.GamesDataRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.ap.schoolattendance.workflow.ResultDispatcher;

import app.callbacks.CaptureDailyPracticeClickListener;
import app.callbacks.CaptureDailyPracticeCallback;

import app.network.ApiClient;


import java.io.File;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;

public class CaptureDailyPracticeActivity extends AppCompatActivity {

    public Spinner gamesSpinner;

    public EditText participatedCountEdit, teamsPlayingEdit;

    public ImageView captureImageButton;

    public ImageView imagepath_to_xlsendpoint_btn;

    public ImageView homeButton;

    public ProgressDialog progressDialog;

    public Button submitButton;

    public Bitmap rotatedBitmap;

    public Bitmap scaledBitmap;

    public File imageFile;

    public ArrayList itemList = new ArrayList();

    public final ArrayList selectedItems = new ArrayList();

    public final ActivityResultLauncher cameraLauncher;

    /**
     * These three strings start empty rather than null, like imageFileName.
     */
    public String pendingText = "";

    public String imageFileName = "";

    public String pendingLabel = "";

    public CaptureDailyPracticeActivity() {
        // Registered at construction, as the Activity Result API requires, with ResultDispatcher
        // code 4. ResultDispatcher is shared with other screens, which use other codes, so the
        // code is what routes the result back to this activity's handling.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 4));
    }

    /**
     * Rotates by f degrees. With filtering on, the output size is the rotated bounding box, so
     * 1000×750 turned by 90 becomes 750×1000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix postscle = new Matrix();
        postscle.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), postscle, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_capture_daily_practice);

        // The session values are reloaded from preferences on every creation, so the request built
        // below always uses what is currently stored rather than values left by another screen.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
         GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
         GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
         GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
         GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
         GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        TextView textView = findViewById(R.id.school_name);
        gamesSpinner = (Spinner) findViewById(R.id.games_spinner);
        participatedCountEdit = (EditText) findViewById(R.id.participated_student_count_et);
        captureImageButton = findViewById(R.id.capture_img_btn);
        submitButton = (Button) findViewById(R.id.submit_btn);
        teamsPlayingEdit = (EditText) findViewById(R.id.teams_playing_et);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        this.imagepath_to_xlsendpoint_btn = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        imagepath_to_xlsendpoint_btn.setOnClickListener(new CaptureDailyPracticeClickListener(this, 2));
        homeButton.setOnClickListener(new CaptureDailyPracticeClickListener(this, 3));
        // The spinner listener is attached before the list has arrived. Any selection handling
        // therefore runs against whatever items the callback later supplies.
        gamesSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 16));
        progressDialog.setMessage("Please wait...");
        // Shown before the request is sent. Only the two failure branches below dismiss it in this
        // method; on the success path it stays up after onCreate returns.
        progressDialog.show();
        GamesDataRequest gamesDataRequest = new GamesDataRequest();
        gamesDataRequest.setUsername(GlobalDeclarations.user_name);
        gamesDataRequest.setSessionId(GlobalDeclarations.sessionId);
        gamesDataRequest.setVersion(GlobalDeclarations.version);
        gamesDataRequest.setModule("GET GAMES");
        gamesDataRequest.setSchoolId(GlobalDeclarations.schoolId);
        // Load the games list; on failure close the progress dialog and tell the user
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getService().getGamesList(gamesDataRequest).enqueue(new CaptureDailyPracticeCallback(this, 0));
            } catch (Exception unused) {
                Dialog dialog = this.progressDialog;
                // The guard skips dismiss when the dialog is not showing or the activity is
                // already finishing, avoiding a dismiss on a window that is going away.
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, (getResources()).getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            Dialog dialog2 = this.progressDialog;
            if (dialog2 != null && dialog2.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, (getResources()).getString(R.string.please_connect_to_internet), false);
        }
        // Capture and submit get their listeners whatever the outcome of the request, so both stay
        // clickable even after a failed load.
        captureImageButton.setOnClickListener(new CaptureDailyPracticeClickListener(this, 0));
        submitButton.setOnClickListener(new CaptureDailyPracticeClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
