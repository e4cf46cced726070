/*
 * Loads and shows the signed-in user's profile, and lets it be edited. onCreate reads the
 * designation, role and reporting officer from shared preferences through Decrypt, makes the input
 * fields read-only, and queues a GetProfileDetails request whose reply is handled by
 * MyProfileCallback. The edit, back and send-OTP buttons, the date-of-birth view and the
 * secret-question spinner each get a listener object built with this activity, so those objects
 * read and write the public fields here. An SMS broadcast receiver is registered in onStart and
 * removed in onStop, and sha512Hex turns a string into a 128-character hex digest.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.dialogs.TypedHolder;
import app.adapters.DateSetListener;
import app.network.ApiClient;
import camera.MultiCallbackAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

public class MyProfileActivity extends AppCompatActivity {
    /**
     * Used as the shared-preferences mode (0, the same value as Context.MODE_PRIVATE) and as the
     * start index of the hex loop in sha512Hex.
     */
    public static final int DEFAULT_FLAG = 0;
    // The details as entered (read when the OTP is asked for, stored once the update succeeds).
    public String mobileNumber, firstName, lastName, emailId, dateOfBirth, secretQuestion, secretAnswer;
    // The profile on record, which an edit is compared with and which cancelling restores.
    public String savedMobileNumber, savedFirstName, savedLastName, savedEmailId, savedDateOfBirth,
            savedSecretQuestion, secretQuestionOnRecord, secretAnswerHash, reportingOfficerName;
    public boolean isEditMode = false;
    public Spinner secretQuestionSpinner;
    public LinearLayout secretAnswerLayout, reportingOfficerLayout, otpLayout;

    public ProgressDialog progressDialog;
    /**
     * Registered in onStart and unregistered in onStop, so it only receives broadcasts while the
     * activity is visible.
     */
    public androidx.appcompat.app.SharedBroadcastReceiver smsReceiver;
    public View backButton, editButton;
    public TextView designationText;
    public TextView userNameText;
    public TextView dobView;
    public EditText mobileNumberField, lastNameField, otpField;
    public Button sendOtpButton;
    public TextView secretQuestionView;
    public EditText secretAnswerField;
    public EditText emailField, firstNameField;
    public Calendar calendar;
    public String appVersionName;
    public TextView reportingOfficerNameView;
    /**
     * Placeholder size only: onCreate replaces it with the secret_questions resource array, so its
     * real length is whatever that resource holds.
     */
    public String[] secretQuestions = new String[6];
    /**
     * Registered as a field initializer so the registration happens while the activity is being
     * constructed, since registerForActivityResult must be called before the activity reaches
     * STARTED.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackAdapter(this
            , 27));

    @Override
    public final void onBackPressed() {
        new TypedHolder(11);
        Dialog dialog2 = TypedHolder.showCustomAlert(MyProfileActivity.this, getString(R.string.Do_you_want_to_exit));
        Button button1 = dialog2.findViewById(R.id.yes);
        Button button2 = dialog2.findViewById(R.id.no);
        // The transparent window background lets only the dialog layout's own shape show, without
        // the default window frame.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Yes and No get separate listener objects that both hold the dialog, so either one can
        // close it.
        button1.setOnClickListener(new ClickActionHandler(1, this, dialog2));

        button2.setOnClickListener(new DialogButtonClickListener(dialog2, 6));
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_profile);
        // The preferences object is kept in GlobalDeclarations so other classes use the same
        // store; values are stored encrypted, and a missing key decrypts from the "" default.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", DEFAULT_FLAG);
        GlobalDeclarations.Designation = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Designation", ""));
        GlobalDeclarations.Role_Name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Role_Name", ""));
        GlobalDeclarations.reportingOfficerName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Reporting_Officer_Name", ""));
        smsReceiver = new androidx.appcompat.app.SharedBroadcastReceiver();
        backButton = this.findViewById(R.id.my_profile_back);
        ImageView imageView = (ImageView) this.findViewById(R.id.userImage);
        userNameText = this.findViewById(R.id.profile_user_name);
        this.designationText = this.findViewById(R.id.profile_designation);
        this.mobileNumberField = this.findViewById(R.id.profile_mobile_number);
        this.firstNameField = this.findViewById(R.id.profile_first_name);
        this.lastNameField = this.findViewById(R.id.profile_last_name);
        this.emailField = this.findViewById(R.id.profile_emailId);
        this.dobView = this.findViewById(R.id.profile_dob);
        this.secretQuestionView = this.findViewById(R.id.profile_secret_ques);
        this.secretQuestionSpinner = this.findViewById(R.id.profile_secretQues_spinner);
        this.reportingOfficerNameView = this.findViewById(R.id.reportingOfficerName);
        this.editButton = this.findViewById(R.id.profile_edit);
        this.secretAnswerField = this.findViewById(R.id.profile_secret_ans);
        this.otpField = this.findViewById(R.id.profile_otp);
        this.sendOtpButton = this.findViewById(R.id.sendOTP);
        this.secretAnswerLayout = this.findViewById(R.id.secretAnswer);
        this.otpLayout = this.findViewById(R.id.OTPvalue);
        this.reportingOfficerLayout = this.findViewById(R.id.reportingOfficer);
        this.calendar = Calendar.getInstance();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Each field is disabled and loses its background so it reads as plain text until the edit
        // listener switches the screen into edit mode.
        this.mobileNumberField.setEnabled(false);
        this.mobileNumberField.setBackground(null);
        this.firstNameField.setEnabled(false);
        this.firstNameField.setBackground(null);
        this.lastNameField.setEnabled(false);
        this.lastNameField.setBackground(null);
        this.emailField.setEnabled(false);
        this.emailField.setBackground(null);
        this.dobView.setEnabled(false);
        this.secretQuestionView.setEnabled(false);

        // app version name code
        try {
            // If the package lookup fails, appVersionName stays null.
            this.appVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Showing progress dialog
        progressDialog.setMessage("Please wait.");
        // The dialog stays up until the request is answered; both failure branches below dismiss
        // it themselves before showing a message.
        progressDialog.show();
        // Fetching profile details
        int messageString = R.string.Something_went_wrong_Please_Try_again;
        CommonRequest commonRequest1 = new CommonRequest();
        commonRequest1.setModule("GetProfileDetails");
        commonRequest1.setSessionId(GlobalDeclarations.sessionId);
        commonRequest1.setVersion("3.1.7");
        commonRequest1.setUserId(GlobalDeclarations.userid);
        new Gson().toJson(commonRequest1);
        // Offline, no request is made and the please-connect message is shown; an exception while
        // building or queuing the call shows the generic message instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApiService().getUserProfileDetails(commonRequest1).enqueue(new MyProfileCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                getString(R.string.app_name);
                messageString = R.string.Something_went_wrong_Please_Try_again;
                Utils.showDialogWithCallback(this, getString(messageString), true);
            }
        } else {
            progressDialog.dismiss();
            getString(R.string.app_name);
            messageString = R.string.please_connect_to_internet;
            Utils.showDialogWithCallback(this, getString(messageString), true);
        }
        // Built from the fields as they are when onCreate runs, while the queued profile reply is
        // handled later.
        this.userNameText.setText(firstNameField.getText().toString().trim() + " " + this.lastNameField.getText().toString().trim());
        this.designationText.setText(GlobalDeclarations.Designation);
        this.secretQuestions = getResources().getStringArray(R.array.secret_questions);
        // Edit, back and send-OTP share one listener class, told apart by the numbers 0, 1 and 2.
        this.editButton.setOnClickListener(new MyProfileClickListener(this, 0));
        DateSetListener dateSetListener = new DateSetListener(this, 5);
        this.dobView.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(27, this, dateSetListener));
        this.backButton.setOnClickListener(new MyProfileClickListener(this, 1));
        this.secretQuestionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 10));
        this.sendOtpButton.setOnClickListener(new MyProfileClickListener(this, 2));
    }


    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }


    @Override
    public final void onStart() {
        super.onStart();
        androidx.appcompat.app.SharedBroadcastReceiver sMSReceiver = this.smsReceiver;
        // The target is set on every start, before registering, so broadcasts are delivered to a
        // listener for this instance.
        sMSReceiver.target = new ProfileResultListener(this);
        // RECEIVER_EXPORTED is needed because the SMS-retrieved broadcast is sent by Google Play
        // services, which runs as a separate app from this one.
        ContextCompat.registerReceiver(this, sMSReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so each start/stop cycle registers the receiver
        // once and unregisters it once.
        this.unregisterReceiver(this.smsReceiver);
    }


    // Returns the SHA-512 digest of the string as lowercase hex
    public final String sha512Hex(String str) {
        StringBuilder hexString = null;
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so the same
            // text always hashes to the same digest.
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(str.getBytes());
            hexString = new StringBuilder();
            byte[] array = digest;
            for (int i = DEFAULT_FLAG; i < array.length; i++) {
                // Adding 256 to the unsigned byte gives a value from 256 to 511, whose hex form is
                // always three digits starting with 1, and substring(1) keeps two zero-padded
                // digits. For example, 0x0A gives 266, then "10a", then "0a", and -1 gives 511,
                // then "1ff", then "ff".
                hexString.append(Integer.toString((array[i] & 255) + 256, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return hexString.toString();
    }

}
