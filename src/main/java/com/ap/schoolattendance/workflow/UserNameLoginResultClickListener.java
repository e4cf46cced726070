/*
 * Click handler for buttons in dialogs raised by LoginResponseCallback. Action 3 saves the
 * encrypted user name under the userlogin key of the SCHOOL_EDU_ATT_GCM preferences, and opens
 * SignUpActivity with the plain name as the UserName extra. Every other action, whether 0, 1, 2, 4
 * or an unlisted value, dismisses the dialog and resets the login form. The reset shows
 * loginLayout again, clears the user name, password and captcha inputs, and generates a new
 * captcha.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.encryption.Encrypt;

public final class UserNameLoginResultClickListener implements View.OnClickListener {
    public final int action;
    public final LoginResponseCallback loginScreen;
    /**
     * The dialog this button belongs to. Every branch dismisses it.
     */
    public final Dialog dialog;

    public UserNameLoginResultClickListener(final LoginResponseCallback loginScreen, final Dialog dialog, final int action) {
        this.action = action;
        this.loginScreen = loginScreen;
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        final LoginResponseCallback loginResponseCallback = this.loginScreen;
        final Dialog dialog;
        final LoginActivity activity;
        switch (this.action) {
            case 4: {
                (dialog = this.dialog).dismiss();
                activity = loginResponseCallback.activity;
                // The login form is shown again after the dialog closes.
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.generateCaptcha();
                return;
            }
            case 1: {
                (dialog = this.dialog).dismiss();
                activity = loginResponseCallback.activity;
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.generateCaptcha();
                return;
            }
            case 0: {
                (dialog = this.dialog).dismiss();
                activity = loginResponseCallback.activity;
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.generateCaptcha();
                return;
            }
            case 3: {
                // Store the encrypted user name, then open the sign-up screen with it
                final LoginActivity activity2 = loginResponseCallback.activity;
                final String access = "SCHOOL_EDU_ATT_GCM";
                // Replaces the shared GlobalDeclarations.preferences and editor with this file's
                // handles, so later code using those globals reads and writes this preference
                // file.
                GlobalDeclarations.preferences = activity2.getSharedPreferences(access, Context.MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("userlogin", Encrypt.encrypt(activity2.usernameInput.getText().toString()));
                // commit is synchronous, so the value is written before SignUpActivity is started.
                GlobalDeclarations.editor.commit();
                final Intent intent = new Intent(activity2, SignUpActivity.class);
                // The extra carries the plain text name. Only the stored preference is encrypted.
                intent.putExtra("UserName", activity2.usernameInput.getText().toString());
                activity2.startActivity(intent);
                // This branch dismisses the dialog after startActivity and does not reset the
                // login form.
                this.dialog.dismiss();
                return;
            }
            default: {
                (dialog = this.dialog).dismiss();
                activity = loginResponseCallback.activity;
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.generateCaptcha();
                return;
            }
            case 2: {
                (dialog = this.dialog).dismiss();
                activity = loginResponseCallback.activity;
                activity.loginLayout.setVisibility(View.VISIBLE);
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.generateCaptcha();
                return;
            }
        }
    }
}
