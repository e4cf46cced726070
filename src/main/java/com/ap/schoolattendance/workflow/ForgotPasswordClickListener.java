/*
 * Drives the forgot-password user verification screen. Position 0 reloads the captcha. Any other
 * position validates the username and captcha, builds a verification request and sends it
 * asynchronously through ApiClient. The reply goes to ForgotPasswordVerificationCallback with
 * position 1.
 */
package com.ap.schoolattendance.workflow;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ForgotPasswordVerifyUserRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int position;
    public final ForgotPasswordUserVerificationActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordUserVerificationActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                int requestCode = ForgotPasswordUserVerificationActivity.DEFAULT_CODE;
                activity.loadCaptcha();
                return;
            default:
                // Checks run in order: username, empty captcha, then captcha length. The first
                // failing field gets focus and a red error, and nothing is sent.
                if (AttendanceUtils.trimmedTextLength(activity.userNameEditText) == 0) {
                    activity.userNameEditText.requestFocus();
                    activity.userNameEditText.setError(Html.fromHtml("<font color='red'>" + activity.getString(R.string.please_enter_username) + "</font>"));
                    return;
                }
                if (activity.captchaEditText.getText().toString().trim().length() == 0) {
                    activity.captchaEditText.requestFocus();
                    activity.captchaEditText.setError(Html.fromHtml("<font color='red'>" + activity.getString(R.string.please_enter_captcha) + "</font>"));
                    return;
                }
                // The captcha must be exactly 6 characters, counted without trimming. For example,
                // "12345" is rejected here.
                if (activity.captchaEditText.getText().toString().length() > 0 && activity.captchaEditText.getText().toString().length() != 6) {
                    activity.captchaEditText.requestFocus();
                    activity.captchaEditText.setError(Html.fromHtml("<font color='red'>" + "Please enter valid captcha" + "</font>"));
                    return;
                }
                // The progress dialog is shown before the connectivity check, so the offline
                // branch below dismisses it.
                activity.progressDialog.show();
                ForgotPasswordVerifyUserRequest forgotPasswordVerifyUserRequest = new ForgotPasswordVerifyUserRequest();
                forgotPasswordVerifyUserRequest.setUserName(activity.userNameEditText.getText().toString().trim());
                forgotPasswordVerifyUserRequest.setModule("FORGOT_PASSWORD_GET_SEC_QUES_APP");
                forgotPasswordVerifyUserRequest.setApplication(activity.getString(R.string.otp_app_name));
                forgotPasswordVerifyUserRequest.setVersion(activity.appVersion);
                forgotPasswordVerifyUserRequest.setCaptcha(activity.captchaEditText.getText().toString());
                // The captcha id from the last captcha load is sent with the answer, pairing it
                // with the image the user saw.
                forgotPasswordVerifyUserRequest.setCaptchaId(activity.captchaId);
                new Gson().toJson(forgotPasswordVerifyUserRequest);
                if (!Utils.isNetworkConnected(activity)) {
                    activity.progressDialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        // The call is queued and returns at once; the catch only sees exceptions
                        // raised while building or queuing the call.
                        ApiClient.getInstance().getApiService().userVerify(forgotPasswordVerifyUserRequest).enqueue(new ForgotPasswordVerificationCallback(activity, 1));
                        return;
                    } catch (Exception e) {
                        Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                        return;
                    }
                }
        }
    }
}
