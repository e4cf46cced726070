/*
 * Handles the login screen's click actions, one per mode fixed at construction, reading and
 * writing fields of the LoginActivity it holds. Mode 0 switches the captcha views by flow type.
 * Modes 1, 3 and the default open the student information, sign-up and forgot-password screens,
 * and mode 4 shows a non-cancelable checklist dialog. Mode 2 is the submit path: it validates,
 * copies the inputs into the activity's saved fields, replaces the password with its SHA-512 hex
 * digest, sets the location fields to "0", then sends control to notification handling, captcha
 * validation or login.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import androidx.appcompat.app.AlertDialog;

public final class LoginActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LoginActivity activity = this.activity;
                // Only the Student flow switches to the online captcha and fetches one through
                // loadCaptcha. Other flows just hide captchaImage and leave the other captcha
                // views as they are.
                if (

                    GlobalDeclarations.flowType.equals("Student")) {
                   activity.offlineCaptchaImage.setVisibility(View.GONE);
                   activity.captchaImage.setVisibility(View.VISIBLE);
                   activity.captchaInput.setVisibility(View.VISIBLE);
                   activity.refreshIcon.setVisibility(View.VISIBLE);
                   activity.loadCaptcha();
                } else {
                   activity.captchaImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                LoginActivity activity2 = this.activity;
                Intent intent = new Intent(activity2, StudentInformationActivity.class);
                activity2.startActivity(intent);

                break;
            case 2:

                LoginActivity activity3 = this.activity;
                try {

                   // When LoginActivity.validateInputs returns false, no field is read and nothing is
                   // sent.
                   boolean api_key = LoginActivity.validateInputs(activity3);
                    if (api_key) {
                       // All four inputs are captured whatever the flow; which of them are used
                       // depends on the branch taken below.
                       activity3.savedApaarId = activity3.apaarIdInput.getText().toString();
                       activity3.savedDob = activity3.dobInput.getText().toString();
                       activity3.savedUsername = activity3.usernameInput.getText().toString();
                       activity3.savedPassword = activity3.passwordInput.getText().toString();
                        // SHA-512 of the entered password as lowercase hex
                        StringBuilder hexString = null;
                        try {
                            MessageDigest digest = MessageDigest.getInstance("SHA-512");
                            byte[] input = digest.digest(activity3.savedPassword.getBytes());
                            hexString = new StringBuilder();
                            // Each byte is masked with 0xff to drop sign extension and then padded
                            // to two digits. Byte -1 gives "ff", and byte 5 gives "5", which
                            // becomes "05", so SHA-512's 64 bytes turn into 128 characters.
                            for (byte b : input) {
                                String hex = Integer.toHexString(0xff & b);
                                if (hex.length() == 1) {
                                    hexString.append('0');
                                }
                                hexString.append(hex);
                            }

                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        // savedPassword now holds the hex digest, so login below receives
                        // the hash and not the typed text.
                        activity3.savedPassword = hexString.toString();

                        // No location is gathered on this path; all three values are fixed to "0"
                        // before control is routed on.
                        activity3.latitude = "0";
                        activity3.longitude = "0";
                        activity3.accuracy = "0";
                        // A pending notification comes before both login paths. After that, the
                        // Student flow checks the captcha with the saved APAAR id and date of
                        // birth, and every other flow logs in with the username and the hashed
                        // password.
                        if (activity3.fromNotification) {
                           activity3.handleNotificationIntent();
                        } else if (activity3.flowType.equalsIgnoreCase("Student")) {
                           activity3.validateCaptcha(activity3.savedApaarId, activity3.savedDob);
                        } else {
                           activity3.login(activity3.savedUsername, activity3.savedPassword);
                        }
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    Utils.showDialogForContext(activity3, activity3.getString(R.string.please_wait_for_some_time));
                    return;
                }

                break;
            case 3:
                LoginActivity activity4 = this.activity;

                Intent signupIntent = new Intent(activity4, SignUpActivity.class);
                activity4.startActivity(signupIntent);
                break;
            case 4:
                LoginActivity activity5 = this.activity;

                ViewGroup viewGroup = activity5.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(activity5).inflate(R.layout.check_list, viewGroup, false);
                AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity5);

               Button button = (Button) dialogView.findViewById(R.id.close);

               myAlertDialog.setView(dialogView);
                Dialog dialog = myAlertDialog.create();
               // Since back presses and outside taps cannot dismiss the dialog, the only close
               // path wired here is the close button, whose listener receives this listener and
               // the dialog.
               dialog.setCancelable(false);
                button.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(25, this, dialog));
               dialog.show();
                break;
            default:
                // Every mode from 5 up lands here and opens the forgot-password verification
                // screen.
                LoginActivity activity6 = this.activity;
                Intent forgotIntent = new Intent(activity6, ForgotPasswordUserVerificationActivity.class);
                activity6.startActivity(forgotIntent);
                break;
        }
    }
}
