package com.ap.schoolattendance.workflow;

import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SignUpRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

/**
 * Action 0 loads a new captcha, action 1 validates the form and submits it, and any other value
 * acts as Back.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpActivity activity;

    public SignUpClickListener(final SignUpActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final int action = this.action;
        final SignUpActivity activity = this.activity;
        switch (action) {
            default: {
                activity.onBackPressed();
                return;
            }
            case 0: {
                int noValue = SignUpActivity.NO_VALUE;
                activity.loadCaptcha();
                return;
            }
            case 1: {
                boolean b = true;
                String s;
                EditText editText;
                // Checks run in order: user name present, captcha present, captcha exactly 6
                // characters. The first failing field gets focus and a red error.
                if (AttendanceUtils.trimmedTextLength(activity.userNameField) == 0) {
                    b = false;
                    editText = activity.userNameField;
                    s = activity.getString(R.string.please_enter_username);
                }
                else if (activity.captchaField.getText().toString().trim().length() == 0) {
                    b = false;
                    editText = activity.captchaField;
                    s = activity.getString(R.string.please_enter_captcha);
                }
                else if (activity.captchaField.getText().toString().length() > 0) {
                    b = false;
                    if (activity.captchaField.getText().toString().length() == 6) {
                        b = true;
                    }
                    s = "Please enter valid captcha";
                    editText = activity.captchaField;
                }
                else {
                    s = "";
                    editText = null;
                }
                if (!b) {
                    editText.requestFocus();
                    editText.setError(Html.fromHtml("<font color='red'>" + s + "</font>"));
                }
                if (b) {
                    try {
                        // The progress dialog is shown before the request is built. Every failure
                        // path in this method dismisses it again.
                        activity.progressDialog.show();
                        final SignUpRequest signUpRequest = new SignUpRequest();
                        // The user id is trimmed, but the captcha below is sent exactly as typed.
                        signUpRequest.setUserId(activity.userNameField.getText().toString().trim());
                        signUpRequest.setModule("SIGNUP");
                        signUpRequest.setVersion(activity.appVersion);
                        signUpRequest.setApplication(activity.getString(R.string.app_name));
                        signUpRequest.setCaptcha(activity.captchaField.getText().toString());
                        signUpRequest.setCaptchaId(activity.captcha);
                        new Gson().toJson(signUpRequest);
                        // With no network no request is made; the user is told to connect and the
                        // progress dialog is closed.
                        if (Utils.isNetworkConnected(activity)) {
                            try {
                                // The reply is handled asynchronously by SignUpCallback with
                                // action 0.
                                ApiClient.getInstance().getService().signup(signUpRequest).enqueue(new SignUpCallback(activity, 0));
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                activity.progressDialog.dismiss();
                                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                            }
                        }
                        else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getString(R.string.please_connect_to_internet), false);
                            activity.progressDialog.dismiss();
                        }
                    }
                    catch (Exception ex2) {
                        // Covers failures while building the request, such as reading the app name
                        // or version.
                        ex2.printStackTrace();
                        activity.progressDialog.dismiss();
                        Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                }
                return;
            }
        }
    }
}
