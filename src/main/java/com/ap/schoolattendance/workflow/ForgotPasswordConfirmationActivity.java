/*
 * Confirmation screen of the forgot-password flow: it shows one button for the secret-key route
 * and one for the OTP route. Each click goes to its own ForgotPasswordNavListener, built with this
 * activity and a distinct code, 0 or 1. Pressing back returns to the login screen.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

public class ForgotPasswordConfirmationActivity extends AppCompatActivity {

    public Button verifySecretKeyButton,verifyOtpButton;

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onBackPressed() {
        // Back does not simply finish this screen. With FLAG_ACTIVITY_CLEAR_TOP, an existing
        // LoginActivity in the task is brought forward and every activity above it is finished.
        Intent i=new Intent(ForgotPasswordConfirmationActivity.this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
    }

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_confirmation);

        verifySecretKeyButton=findViewById(R.id.verifySecretKey);
        verifyOtpButton=findViewById(R.id.verifyOTP);

        verifySecretKeyButton.setOnClickListener(new ForgotPasswordNavListener(ForgotPasswordConfirmationActivity.this, 0));
        verifyOtpButton.setOnClickListener(new ForgotPasswordNavListener(ForgotPasswordConfirmationActivity.this, 1));

    }
}
