/*
 * Resets LoginActivity's input form after closing the given dialog. Type 0 clears the username,
 * password and captcha fields; any other type clears the APAAR ID, date of birth and captcha
 * fields.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final int type;
    public final LoginActivity activity;
    public final Dialog dialog;

    public LoginDialogClickListener(LoginActivity activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                LoginActivity activity = this.activity;
                // The dialog is dismissed before loginLayout is shown again, and the captcha is
                // regenerated so it matches the cleared captcha field.
                dialog.dismiss();
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.generateCaptcha();
                break;
            default:

                // This form gets its new captcha from loadCaptcha instead of generateCaptcha.
                activity = this.activity;
                dialog.dismiss();
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.apaarIdInput.setText("");
                activity.dobInput.setText("");
                activity.captchaInput.setText("");
                activity.loadCaptcha();

        }

    }
}
