package com.ap.schoolattendance.workflow.yoga;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;

import app.enrollment.AutoFocusTextWatcher;
import app.enrollment.StudentEnrollmentCallback;
import app.enrollment.StudentEnrollmentClickListener;

/**
 * Screen that loads the class and section list as soon as it opens and collects a six-digit OTP,
 * one digit per field. Click handling for every view goes through StudentEnrollmentClickListener,
 * told apart by an int code.
 */
public class StudentEnrollmentActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public RecyclerView studentRecyclerView;
    public Button submitButton,newStudentEntryButton, getDetailsButton;
    public Spinner classSectionSpinner;
    public ImageView backArrowButton, homeButton;
    public LinearLayout otpLayout;
    public TextView listOfStudentsLabel, sendOtpView;
    public CountDownTimer otpTimer;

    // OTP digit fields
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;

    public ArrayList sectionList = new ArrayList();
    public final ArrayList selectedEntries = new ArrayList();
    public final ArrayList entryBuffer = new ArrayList();
    public final ArrayList otpEntries = new ArrayList();

    public final String placeholder = "";
    public String pendingFilter = "";

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_enrollment);

        progressDialog = new ProgressDialog(StudentEnrollmentActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        submitButton = findViewById(R.id.submitBtn);
        newStudentEntryButton = findViewById(R.id.newStudentEntryBtnTv);
        getDetailsButton = findViewById(R.id.getDetailsBtn);
        classSectionSpinner = findViewById(R.id.clsSectionSpinner);
        studentRecyclerView = findViewById(R.id.rcv_student);
        listOfStudentsLabel = findViewById(R.id.listOfStudentTV);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        sendOtpView=findViewById(R.id.sendOTP);

        // ── OTP views ────────────────────────────────────────────────────────
        otpLayout    = findViewById(R.id.OTPvalue);
        otpDigit1    = findViewById(R.id.otp1);
        otpDigit2    = findViewById(R.id.otp2);
        otpDigit3    = findViewById(R.id.otp3);
        otpDigit4    = findViewById(R.id.otp4);
        otpDigit5    = findViewById(R.id.otp5);
        otpDigit6    = findViewById(R.id.otp6);

        // The digit fields are chained in order 1 to 6, each watcher getting the next field and a
        // length of 1. The sixth passes null because it has no successor, so keep the chain in
        // field order if fields are added or removed.
        otpDigit1.addTextChangedListener(new AutoFocusTextWatcher(otpDigit2,1));
        otpDigit2.addTextChangedListener(new AutoFocusTextWatcher(otpDigit3,1));
        otpDigit3.addTextChangedListener(new AutoFocusTextWatcher(otpDigit4,1));
        otpDigit4.addTextChangedListener(new AutoFocusTextWatcher(otpDigit5,1));
        otpDigit5.addTextChangedListener(new AutoFocusTextWatcher(otpDigit6,1));
        otpDigit6.addTextChangedListener(new AutoFocusTextWatcher(null,1));

        //***************Click Listeners Starts

        getDetailsButton.setOnClickListener(new StudentEnrollmentClickListener(this,0));

        // All buttons share one listener class and only the int code (0 to 5 here) tells them
        // apart, so a new view needs a code not used on this screen.
        newStudentEntryButton.setOnClickListener(new StudentEnrollmentClickListener(this,1));

        classSectionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,27));

        homeButton.setOnClickListener(new StudentEnrollmentClickListener(this,2));

        submitButton.setOnClickListener(new StudentEnrollmentClickListener(this,3));

        backArrowButton.setOnClickListener(new StudentEnrollmentClickListener(this,4));

        sendOtpView.setOnClickListener(new StudentEnrollmentClickListener(this,5));

        //***************Click Listeners Ends

        //********************** Server Call logic- get classes and sections begins

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        // The request below is built from these values, so they must be read before it.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        progressDialog.setMessage("Please wait.");
        // The dialog cannot be cancelled by the user. Each failure branch below dismisses it
        // itself before showing its message.
        progressDialog.show();

        CommonRequest requestModel = new CommonRequest();
        requestModel.setModule("GetClassesAndSections");
        requestModel.setUserId(GlobalDeclarations.user_name);
        requestModel.setSessionId(GlobalDeclarations.sessionId);
        requestModel.setVersion(GlobalDeclarations.version);
        Gson gsonRequest = new Gson();
        String jsonRequest = gsonRequest.toJson(requestModel);

        // When offline, no request is sent at all; the user gets the connect-to-internet message
        // instead.
        if (Utils.isNetworkConnected(StudentEnrollmentActivity.this)) {
            try {
                ApiClient.getInstance().getApi().getClassesAndSectionsData(requestModel)
                        .enqueue(new StudentEnrollmentCallback(this,2));
            } catch (Exception ex) {
                ex.printStackTrace();
                // Dismiss only while the dialog is showing and the activity is not finishing, so
                // the dialog is not touched after its window is going away.
                if (progressDialog != null && progressDialog.isShowing()
                        && !isFinishing()) progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.dialogWithSingleButton(StudentEnrollmentActivity.this, getResources()
                        .getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()
                    && !isFinishing()) progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.dialogWithSingleButton(StudentEnrollmentActivity.this, getResources()
                    .getString(R.string.please_connect_to_internet), true);
        }
    }

    /** Stops the OTP timer, clears all OTP digit fields and hides the OTP layout. */
    public final void resetOtpFields() {
        sendOtpView.setText("Resend OTP");
        // otpTimer has no initial value and stays null until assigned, hence the check before
        // cancelling.
        if (otpTimer != null) otpTimer.cancel();
        otpLayout.setVisibility(View.GONE);
        otpDigit1.setText("");
        otpDigit2.setText("");
        otpDigit3.setText("");
        otpDigit4.setText("");
        otpDigit5.setText("");
        otpDigit6.setText("");
    }
}
