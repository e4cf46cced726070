/*
 * Handles the two Retrofit calls of the password reset flow, and the type given at construction
 * picks which: 0 checks the secret answer, any other value submits the new password. An accepted
 * answer reveals the new and confirm password fields, swaps the verify button for reset and locks
 * the answer field, readying the screen for the second call. Both branches dismiss the progress
 * dialog and then route the body: responseMessage "SUCCESS" first, then responseCode 302 to the
 * retry dialog, 205 to the dismiss dialog, and anything else to a plain dialog. Failures pick a
 * message by exception type.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import app.dialogs.TypedHolder;
import app.listeners.DispatchClickListener;
import com.ap.schoolattendance.beans.ForgetPasswordAnswerValidateResponse;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgetPasswordCallback implements Callback {
    public final int type;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback(ForgetPasswordActivity forgetPasswordActivity, int i) {
        this.type = i;
        this.activity = forgetPasswordActivity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                // Dismissed without checking isShowing or whether the activity is finishing.
                this.activity.progressDialog.dismiss();
                new ForgetPasswordAnswerValidateResponse();
                ForgetPasswordAnswerValidateResponse answerValidateResponse = (ForgetPasswordAnswerValidateResponse) response.body();
                // Success is judged by the message text, compared case-insensitively, not by the
                // response code.
                if (answerValidateResponse != null && answerValidateResponse.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                    this.activity.newPasswordField.setVisibility(View.VISIBLE);
                    this.activity.confirmPasswordField.setVisibility(View.VISIBLE);
                    this.activity.verifyButton.setVisibility(View.GONE);
                    this.activity.resetButton.setVisibility(View.VISIBLE);
                    // Locking the answer field stops the accepted answer from being edited before
                    // the reset request.
                    this.activity.secretAnswerField.setEnabled(false);
                    return;
                } else if (response.body() == null || !((ForgetPasswordAnswerValidateResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    if (answerValidateResponse == null || !answerValidateResponse.getResponseCode().equalsIgnoreCase("205")) {
                        // The server's message when a body exists, otherwise the please-wait
                        // string.
                        Utils.showDialogForContext(this.activity, answerValidateResponse != null ? answerValidateResponse.getResponseMessage() : this.activity.getString(R.string.please_wait_for_some_time));
                        return;
                    } else {
                        Utils.showDialogDismiss(this.activity, answerValidateResponse.getResponseMessage());
                        return;
                    }
                } else {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogRetry(this.activity, ((ForgetPasswordAnswerValidateResponse) response.body()).getResponseMessage());
                    return;
                }
            default:
                this.activity.progressDialog.dismiss();
                new ForgetPasswordResetPasswordResponse();
                ForgetPasswordResetPasswordResponse resetPasswordResponse = (ForgetPasswordResetPasswordResponse) response.body();
                if (resetPasswordResponse != null && resetPasswordResponse.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                    new TypedHolder(11);
                    // After a successful reset a one-button alert reports it, and its yes button
                    // goes to DispatchClickListener with type 13, which holds this callback.
                    Dialog showCustomAlert = TypedHolder.showCustomAlert(this.activity, this.activity.getString(R.string.Password_updated_successfully));
                    Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
                    ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                    button.setOnClickListener(new DispatchClickListener(this, 13));
                    return;
                } else if (response.body() == null || !((ForgetPasswordResetPasswordResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    if (resetPasswordResponse == null || !resetPasswordResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogForContext(this.activity, resetPasswordResponse != null ? resetPasswordResponse.getResponseMessage() : this.activity.getString(R.string.please_wait_for_some_time));
                        return;
                    } else {
                        Utils.showDialogDismiss(this.activity, resetPasswordResponse.getResponseMessage());
                        return;
                    }
                } else {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogRetry(this.activity, ((ForgetPasswordResetPasswordResponse) response.body()).getResponseMessage());
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i;
        ForgetPasswordActivity forgetPasswordActivity;
        // Case 0 and default share one path, so the failure message doesn't depend on which call
        // failed.
        switch (type) {
            case 0:
            default:
                this.activity.progressDialog.dismiss();
                // Timeout is tested before IOException because SocketTimeoutException is a
                // subclass of it.
                if (th instanceof SocketTimeoutException) {
                    forgetPasswordActivity = this.activity;
                    i = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    forgetPasswordActivity = this.activity;
                    i = R.string.please_connect_to_internet;
                } else {
                    forgetPasswordActivity = this.activity;
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(forgetPasswordActivity, forgetPasswordActivity.getString(i));
                return;
        }
    }
}
