/*
 * Handles the buttons of ForgetPasswordActivity, chosen by mode. Mode 0 sends the secret answer
 * for validation, mode 1 checks the new password against the policy and sends a reset request, and
 * any other mode acts as the back button. Both requests hash user input with the activity's
 * sha512Hex, show the progress dialog and hand the reply to a ForgetPasswordCallback created with
 * the same mode. The progress dialog is dismissed here only when there is no network or the call
 * cannot be queued. On success it stays open while the reply is pending.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ForgetPasswordAnswerValidateRequest;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

public final class ForgetPasswordClickListener implements View.OnClickListener
{
    public final int mode;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity,int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch(mode)
        {
            case 0:
                // The dialog is shown before the connectivity check, so every failure branch below
                // has to dismiss it.
                activity.progressDialog.show();
                ForgetPasswordAnswerValidateRequest request = new ForgetPasswordAnswerValidateRequest();
                request.setUserName(activity.userNameText.getText().toString());
                request.setModule("FORGOT_PASSWORD_VALIDATE_SEC_QUES");
                request.setVersion(activity.appVersion);
                // The answer is trimmed before hashing, so surrounding spaces do not change the
                // hash. The reset request hashes the same trimmed answer as its OTP.
                request.setSecretAnswer(activity.sha512Hex(activity.secretAnswerField.getText().toString().trim()));
                new Gson().toJson(request);
                if (Utils.isNetworkConnected(activity))
                {
                    try
                    {
                        // enqueue is asynchronous and the reply arrives in the mode-0 callback.
                        // The catch handles only exceptions thrown while the call is built or
                        // queued.
                        ApiClient.getInstance().getApiService().answerValidate(request).enqueue(new ForgetPasswordCallback(activity,0));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        activity.progressDialog.dismiss();
                        Utils.showDialogForContext(activity,activity.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                }
                else
                {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity,activity.getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                String password = activity.newPasswordField.getText().toString();
                String mConfirmPass = activity.confirmPasswordField.getText().toString();
                // A reset is attempted only when the secret answer is not blank after trimming.
                // Otherwise that field gets an error and the focus.
                if (!activity.secretAnswerField.getText().toString().trim().isEmpty())
                {
                    // The lookahead matches the whole string when it holds at least one of the
                    // listed special characters. "Abcdef1!" passes all five checks below;
                    // "abcdef1!" fails the upper-case check.
                    String specialCharacter ="(?=.*[@#$%^&+=!*()]).*$";
                    boolean longEnough = password.length() >= 8;
                    // String.matches must match the entire input, which is why each class is
                    // wrapped in .* on both sides.
                    boolean s1 = password.matches("(.*[A-Z].*)");
                    boolean s2 = password.matches("(.*[a-z].*)");
                    boolean s3 = password.matches("(.*[0-9].*)");
                    boolean s4 = password.matches(specialCharacter);
                    boolean s;
                    // All five conditions are required: at least 8 characters, an upper-case
                    // letter, a lower-case letter, a special character and a digit. On failure the
                    // user gets both the field error and the policy Toast.
                    if (longEnough && s1 && s2 && s4 && s3)
                    {
                        s = true;
                    }
                    else
                    {
                        activity.newPasswordField.setError(activity.getString(R.string.must_contain_lower_upper_special_character));
                        s = false;
                    }
                    if (s)
                    {
                        // The comparison is exact and case-sensitive on the untrimmed text of both
                        // fields.
                        if (password.equals(mConfirmPass))
                        {
                            activity.progressDialog.show();
                            ForgetPasswordResetPasswordRequest resetRequest = new ForgetPasswordResetPasswordRequest();
                            resetRequest.setUserName(activity.userNameText.getText().toString());
                            resetRequest.setModule("FORGOT_PASSWORD_RESET_PASSWORD");
                            resetRequest.setVersion(activity.appVersion);
                            // Unlike the answer, the new password is hashed without trimming.
                            resetRequest.setNewPassword(activity.sha512Hex(activity.newPasswordField.getText().toString()));
                            resetRequest.setOtp(activity.sha512Hex(activity.secretAnswerField.getText().toString().trim()));
                            resetRequest.setFlag("S");
                            if (Utils.isNetworkConnected(activity))
                            {
                                try
                                {
                                    ApiClient.getInstance().getApiService().passwordValidate(resetRequest).enqueue(new ForgetPasswordCallback(activity,1));
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    activity.progressDialog.dismiss();
                                    Utils.showDialogForContext(activity,activity.getString(R.string.Something_went_wrong_Please_Try_again));
                                }
                            }
                            else
                            {
                                activity.progressDialog.dismiss();
                                Toast.makeText(activity,activity.getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                            }
                            // This break leaves the switch once the request is queued or has
                            // failed, so the mismatch Toast is shown only when the two passwords
                            // differ.
                            break;
                        }
                        Toast.makeText(activity,activity.getResources().getString(R.string.Conform_Password_doesnT_match_with_the_new_Password), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(activity,activity.getResources().getString(R.string.follow_password_policy), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    activity.secretAnswerField.setError("Please enter secret answer");
                    activity.secretAnswerField.requestFocus();
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
