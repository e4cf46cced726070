/*
 * Shows the user name and secret question from GlobalDeclarations with answer and new-password
 * fields. Verify, reset and back clicks go to ForgetPasswordClickListener with codes 0, 1 and 2. A
 * back press is intercepted with a confirm dialog whose buttons go to DialogClickListener and
 * DialogActionListener. sha512Hex turns a string into lowercase hex SHA-512, and appVersion holds
 * the installed versionName; both are public.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import listeners.DialogClickListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ForgetPasswordActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public TextView userNameText, secretQuestionText;
    public EditText secretAnswerField, newPasswordField, confirmPasswordField;
    public ProgressDialog progressDialog;
    public Button verifyButton, resetButton;
    public ImageView backArrow;
    public String appVersion;

    @Override
    public final void onBackPressed() {
        new TypedHolder(11);
        // super.onBackPressed() is not called, so the screen stays open unless the dialog's yes
        // button closes it.
        Dialog dialog = TypedHolder.showCustomAlert(this,
                getString(R.string.Changes_will_not_be_saved_Exit_now));
        View yesBtn = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        View noBtn = (Button) dialog.findViewById(R.id.no);
        yesBtn.setOnClickListener(new DialogClickListener(21, this, dialog));
        noBtn.setOnClickListener(new DialogActionListener(dialog, 27));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        userNameText = findViewById(R.id.userName);
        secretQuestionText = findViewById(R.id.secretQuestion);
        secretAnswerField = findViewById(R.id.secretAnswer);
        newPasswordField = findViewById(R.id.newPassword);
        confirmPasswordField = findViewById(R.id.conformPassword);
        backArrow = findViewById(R.id.backArrow);

        verifyButton = findViewById(R.id.verifyAnswer);
        resetButton = findViewById(R.id.resetPassword);

        // The new-password fields are visible and verify is hidden from the start, so reset is the
        // only action offered.
        newPasswordField.setVisibility(View.VISIBLE);
        confirmPasswordField.setVisibility(View.VISIBLE);
        verifyButton.setVisibility(View.GONE);

        // The non-cancelable dialog is preset with the verifying message; onCreate only prepares
        // it and never shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.Verifying));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        userNameText.setText(GlobalDeclarations.user_name);
        secretQuestionText.setText(GlobalDeclarations.secretQuestion);

        try {
            // Reads this app's own package; if the lookup fails, appVersion stays null.
            PackageInfo pInfo = ForgetPasswordActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        verifyButton.setOnClickListener(new ForgetPasswordClickListener(this, 0));
        resetButton.setOnClickListener(new ForgetPasswordClickListener(this, 1));
        backArrow.setOnClickListener(new ForgetPasswordClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;
    }

    /**
     * Each of SHA-512's 64 digest bytes becomes two lowercase hex digits, giving a 128-character
     * string. input.getBytes() uses the platform default charset, so the same text always hashes
     * the same way on one device.
     */
    public final String sha512Hex(String input) {
        StringBuilder sb = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] digest = md.digest(input.getBytes());
            sb = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to
                // keep any leading zero: byte 0x0a gives 0x10a, then "10a", then "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        // sb is only created after a SHA-512 instance is found; if the algorithm is missing, it is
        // still null here.
        return sb.toString();
    }
}
