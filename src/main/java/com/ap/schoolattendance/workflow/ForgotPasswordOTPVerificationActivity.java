/*
 * OTP screen of the forgot-password flow, where the user confirms the mobile number, enters the
 * code and sets a new password. onCreate binds the views, shows the user name and number held in
 * GlobalDeclarations, and gives each of the three buttons a ForgotPasswordOtpClickListener with
 * code 0, 1 or 2. An SMS retriever receiver is registered in onStart and unregistered in onStop,
 * so it only receives while the screen is visible. A result launcher writes a returned SMS into
 * the OTP field, and back asks for confirmation before leaving.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.SharedBroadcastReceiver;
import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.R;
import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import listeners.DialogClickListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import androidx.activity.result.contract.ActivityResultContracts;

public class ForgotPasswordOTPVerificationActivity extends AppCompatActivity {

    public TextView userNameTextView, mobileNumberTextView;
    public EditText otpEditText, newPasswordEditText, confirmPasswordEditText;
    public Button verifyMobileNumberButton, verifyOtpButton, submitChangePasswordButton;
    public String otpValue, appVersion , newPassword, confirmPassword, mobileNumber;
    public SharedBroadcastReceiver smsReceiver;
    public static final int DEFAULT_CODE=0;
    /**
     * Registered in a field initializer, which runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // String.valueOf turns a missing intent or extra into the text "null", so the code
                // below never sees a null reference; that text has no digits and ends up as an
                // empty OTP field.
                String otpMessage = String.valueOf(result.getData() == null ? null : result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
                // Messages starting with "Error: " are shown as they are; anything else keeps only
                // its digits, so "Your code is 482913." becomes "482913".
                if (!otpMessage.startsWith("Error: ")) {
                    // Keep only the digits of the one-time code
                    otpMessage = otpMessage.replaceAll("[^0-9]", "");
                }
                otpEditText.setText(otpMessage);
            });

    public ProgressDialog changingPasswordDialog, verifyingDialog;

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
    @Override
    public final void onBackPressed() {

        new TypedHolder(11);
        // Back opens a yes/no dialog instead of leaving. The yes button gets a DialogClickListener
        // (code 22, with this activity) and the no button a DialogActionListener (code 28), and
        // both hold the dialog.
        Dialog dialog = TypedHolder.showCustomAlert(ForgotPasswordOTPVerificationActivity.this, getString(R.string.Changes_will_not_be_saved_Exit_now));
        Button btn_login = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        Button close = dialog.findViewById(R.id.no);
        btn_login.setOnClickListener(new DialogClickListener(22, ForgotPasswordOTPVerificationActivity.this, dialog));
        close.setOnClickListener(new DialogActionListener(dialog, 28));
    }

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otpverification);

        userNameTextView = findViewById(R.id.user_name);
        mobileNumberTextView = findViewById(R.id.user_mobile_number);

        otpEditText = findViewById(R.id.otpEditText);
        newPasswordEditText = findViewById(R.id.new_password);
        confirmPasswordEditText = findViewById(R.id.confirm_password);
        verifyMobileNumberButton = findViewById(R.id.verify_mobile_number);
        verifyOtpButton = findViewById(R.id.verifyOtpButton);
        submitChangePasswordButton = findViewById(R.id.submit_change_password);

        // Both progress dialogs ignore back and outside touches, so once shown they stay until
        // code dismisses them.
        changingPasswordDialog = new ProgressDialog(ForgotPasswordOTPVerificationActivity.this);
        changingPasswordDialog.setMessage(getString(R.string.Changing_password));
        changingPasswordDialog.setCancelable(false);
        changingPasswordDialog.setCanceledOnTouchOutside(false);

        verifyingDialog = new ProgressDialog(ForgotPasswordOTPVerificationActivity.this);
        verifyingDialog.setMessage(getString(R.string.Verifying));
        verifyingDialog.setCancelable(false);
        verifyingDialog.setCanceledOnTouchOutside(false);
        smsReceiver = new SharedBroadcastReceiver();

        // These static fields default to an empty string, so they must be filled before this
        // screen opens or the views show blank.
        userNameTextView.setText(GlobalDeclarations.user_name);
        mobileNumberTextView.setText(GlobalDeclarations.mobileNumber);

        try {
            // If the package lookup fails, the exception is only logged and appVersion stays null.
            appVersion = ForgotPasswordOTPVerificationActivity.this.getPackageManager().getPackageInfo(ForgotPasswordOTPVerificationActivity.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // One listener class serves all three buttons; the integer passed with this activity is
        // the only thing that differs between them.
        verifyMobileNumberButton.setOnClickListener(new ForgotPasswordOtpClickListener(ForgotPasswordOTPVerificationActivity.this, 0));
        verifyOtpButton.setOnClickListener(new ForgotPasswordOtpClickListener(ForgotPasswordOTPVerificationActivity.this, 1));
        submitChangePasswordButton.setOnClickListener(new ForgotPasswordOtpClickListener(ForgotPasswordOTPVerificationActivity.this, 2));

    }

    /**
     * A fresh OtpVerificationHandler becomes the receiver's target on every start, before
     * registration, so broadcasts reach a handler tied to this activity instance.
     */
    public final void onStart() {
        super.onStart();
        // Listen for SMS retriever broadcasts while the screen is visible
        smsReceiver.target = new OtpVerificationHandler(ForgotPasswordOTPVerificationActivity.this);
        // SMS retriever broadcasts are sent by Google Play services, not by this app, so the
        // receiver has to accept them from outside.
        ContextCompat.registerReceiver(ForgotPasswordOTPVerificationActivity.this,smsReceiver,  new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);

    }

    @Override
    public final void onStop() {
        super.onStop();

        // Each onStop unregisters what the matching onStart registered; unregistering a receiver
        // that is not registered throws IllegalArgumentException, so the two calls must stay
        // paired in these lifecycle methods.
        unregisterReceiver(smsReceiver);
    }
}
