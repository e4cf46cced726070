/*
 * Click listener for the forgot-password confirmation screen that uses the mode given at
 * construction to choose a screen: mode 0 starts ForgetPasswordActivity and any other mode starts
 * ForgotPasswordOTPVerificationActivity.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class ForgotPasswordNavListener implements View.OnClickListener {
    public final int mode;
    public final ForgotPasswordConfirmationActivity activity;

    public ForgotPasswordNavListener(ForgotPasswordConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0, including a negative one, takes the default branch.
        switch (this.mode) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, ForgetPasswordActivity.class));
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, ForgotPasswordOTPVerificationActivity.class));
                return;
        }
    }
}
