/*
 * Handles the Retrofit responses for the three steps of ForgotPasswordOTPVerificationActivity,
 * picked by mode: 0 for sending the OTP, 1 for checking it, and any other value for setting the
 * new password. Each callback first dismisses that step's progress dialog, which is
 * verifyingDialog for modes 0 and 1 and changingPasswordDialog otherwise. Success is decided by
 * the response message text, compared ignoring case, not by the code. After that, codes 205 and
 * 302 go to the dismiss and retry dialogs in Utils, and anything else shows the server message or
 * a generic one. On success mode 0 reveals the OTP and password fields and starts SMS user
 * consent, and the last mode shows a confirmation alert.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.ChangePasswordVerifyOtpResponse;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import app.dialogs.TypedHolder;
import app.listeners.DispatchClickListener;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class PasswordLoginRedirectHolder
        implements Callback {
    /**
     * Selects the step: 0, 1, or any other value for the password step.
     */
    public final int mode;
    public final ForgotPasswordOTPVerificationActivity activity;

    public PasswordLoginRedirectHolder(ForgotPasswordOTPVerificationActivity forgotPasswordOTPVerificationActivity, int n) {
        this.mode = n;
        this.activity = forgotPasswordOTPVerificationActivity;
    }

    /**
     * Every mode maps the failure the same way, and only the dismissed dialog differs.
     * SocketTimeoutException gives connection_time_out, any other IOException keeps
     * please_connect_to_internet, and any other throwable gives please_wait_for_some_time.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int n = this.mode;
        int messageId = R.string.please_connect_to_internet;
        ForgotPasswordOTPVerificationActivity forgotPasswordOTPVerificationActivity = this.activity;
        switch (n) {
            case 0:
                forgotPasswordOTPVerificationActivity.verifyingDialog.dismiss();
                // The timeout test comes first because SocketTimeoutException is itself an
                // IOException.
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, forgotPasswordOTPVerificationActivity.getString(messageId));
                return;
            case 1:
                forgotPasswordOTPVerificationActivity.verifyingDialog.dismiss();
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, forgotPasswordOTPVerificationActivity.getString(messageId));
                return;
            default:
                forgotPasswordOTPVerificationActivity.changingPasswordDialog.dismiss();
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, forgotPasswordOTPVerificationActivity.getString(messageId));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int n = this.mode;
        ForgotPasswordOTPVerificationActivity forgotPasswordOTPVerificationActivity = this.activity;
        switch (n) {
            case 0: {
                // verifyingDialog is dismissed before the body is read, so it closes whatever the
                // outcome.
                forgotPasswordOTPVerificationActivity.verifyingDialog.dismiss();
                new ChangePasswordGetOtpResponse();
                ChangePasswordGetOtpResponse body = (ChangePasswordGetOtpResponse) response.body();
                // The message must equal Success ignoring case. Any other wording from the server
                // falls through to the code checks and is finally shown in a plain dialog.
                if (body != null && body.getResponseMessage().equalsIgnoreCase("Success")) {
                    // Once the OTP is sent, both verify buttons are hidden, and the OTP field,
                    // the password fields and submit are shown together.
                    forgotPasswordOTPVerificationActivity.verifyMobileNumberButton.setVisibility(View.GONE);
                    forgotPasswordOTPVerificationActivity.otpEditText.setVisibility(View.VISIBLE);
                    forgotPasswordOTPVerificationActivity.verifyOtpButton.setVisibility(View.GONE);
                    forgotPasswordOTPVerificationActivity.newPasswordEditText.setVisibility(View.VISIBLE);
                    forgotPasswordOTPVerificationActivity.confirmPasswordEditText.setVisibility(View.VISIBLE);
                    forgotPasswordOTPVerificationActivity.submitChangePasswordButton.setVisibility(View.VISIBLE);
                    // Ask the user for consent to read the incoming OTP message
                    Task task = SmsRetriever.getClient(forgotPasswordOTPVerificationActivity).startSmsUserConsent(null);
                    // startSmsUserConsent(null) accepts a message from any sender; separate
                    // OtpVerificationHandler instances receive the success and the failure of
                    // starting the request.
                    task.addOnSuccessListener(new OtpVerificationHandler(forgotPasswordOTPVerificationActivity));
                    task.addOnFailureListener(new OtpVerificationHandler(forgotPasswordOTPVerificationActivity));
                } else if (body != null && body.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(forgotPasswordOTPVerificationActivity, body.getResponseMessage());
                } else if (response.body() != null && ((ChangePasswordGetOtpResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    forgotPasswordOTPVerificationActivity.getString(R.string.app_name);
                    Utils.showDialogRetry(forgotPasswordOTPVerificationActivity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage());
                } else {
                    // A body with any other outcome shows its own message; a null body, as from a
                    // non-2xx HTTP status, shows unknown_error_occurred.
                    Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, body != null
                            ? body.getResponseMessage()
                            : forgotPasswordOTPVerificationActivity.getString(R.string.unknown_error_occurred));
                }
                return;
            }
            case 1: {
                forgotPasswordOTPVerificationActivity.verifyingDialog.dismiss();
                new ChangePasswordVerifyOtpResponse();
                ChangePasswordVerifyOtpResponse body = (ChangePasswordVerifyOtpResponse) response.body();
                // Success here needs the exact text OTP is verified successfully, ignoring case;
                // any other text is handled by the code checks below.
                if (body != null && body.getResponseMessage().equalsIgnoreCase("OTP is verified successfully")) {
                    forgotPasswordOTPVerificationActivity.otpEditText.setVisibility(View.GONE);
                    forgotPasswordOTPVerificationActivity.verifyOtpButton.setVisibility(View.GONE);
                    forgotPasswordOTPVerificationActivity.newPasswordEditText.setVisibility(View.VISIBLE);
                    forgotPasswordOTPVerificationActivity.confirmPasswordEditText.setVisibility(View.VISIBLE);
                    forgotPasswordOTPVerificationActivity.submitChangePasswordButton.setVisibility(View.VISIBLE);
                } else if (body != null && body.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(forgotPasswordOTPVerificationActivity, body.getResponseMessage());
                } else if (response.body() != null && ((ChangePasswordVerifyOtpResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    forgotPasswordOTPVerificationActivity.getString(R.string.app_name);
                    Utils.showDialogRetry(forgotPasswordOTPVerificationActivity, ((ChangePasswordVerifyOtpResponse) response.body()).getResponseMessage());
                } else {
                    Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, body != null
                            ? body.getResponseMessage()
                            : forgotPasswordOTPVerificationActivity.getString(R.string.unknown_error_occurred));
                }
                return;
            }
            default: {
                // The password step has its own progress dialog, changingPasswordDialog, which is
                // dismissed on both response and failure.
                forgotPasswordOTPVerificationActivity.changingPasswordDialog.dismiss();
                new ForgetPasswordResetPasswordResponse();
                ForgetPasswordResetPasswordResponse body = (ForgetPasswordResetPasswordResponse) response.body();
                // On SUCCESS the alert shows the local Password_updated_successfully string rather
                // than the server message. It has a transparent window and only the yes button,
                // which is wired to DispatchClickListener with this handler and 14.
                if (body != null && body.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                    new TypedHolder(11);
                    Dialog dialog = TypedHolder.showCustomAlert(forgotPasswordOTPVerificationActivity, forgotPasswordOTPVerificationActivity.getString(R.string.Password_updated_successfully));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button yesButton = (Button) dialog.findViewById(R.id.yes);
                    ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                    yesButton.setOnClickListener(new DispatchClickListener(this, 14));
                } else if (body != null && body.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(forgotPasswordOTPVerificationActivity, body.getResponseMessage());
                } else if (response.body() != null && ((ForgetPasswordResetPasswordResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    forgotPasswordOTPVerificationActivity.getString(R.string.app_name);
                    Utils.showDialogRetry(forgotPasswordOTPVerificationActivity, ((ForgetPasswordResetPasswordResponse) response.body()).getResponseMessage());
                } else {
                    // Same fallback as the other steps: the server message when a body exists,
                    // unknown_error_occurred otherwise.
                    Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, body != null
                            ? body.getResponseMessage()
                            : forgotPasswordOTPVerificationActivity.getString(R.string.unknown_error_occurred));
                }
                return;
            }
        }
    }
}
