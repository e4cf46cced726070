/*
 * Handles the replies to the change-password screen's three Retrofit calls, with one callback per
 * call chosen by action: 0 verifies the OTP, 1 requests it, and any other value submits the new
 * password. Each reply first dismisses the dialog shown for that call: verifyingDialog for 0 and
 * 1, progressDialog otherwise. It then branches on the body. A success message moves the screen to
 * its next step, response code 302 opens a retry dialog, 205 opens a dismiss dialog, and anything
 * else shows the server's message or a generic error. A failure maps its throwable to one of three
 * messages.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.ChangePasswordResponse;
import com.ap.schoolattendance.beans.ChangePasswordVerifyOtpResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.dialogs.TypedHolder;
import app.listeners.DispatchClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class ChangePasswordCallback implements Callback {
    /**
     * Chooses which call's reply this instance handles, in both onFailure and onResponse.
     */
    public final int action;
    public final ChangePassword changePassword;

    public ChangePasswordCallback(final ChangePassword changePassword, final int action) {
        this.action = action;
        this.changePassword = changePassword;
    }

    public final void onFailure(final Call call, final Throwable t) {
        final int action = this.action;
        // This default is the message for plain I/O failures. SocketTimeoutException is itself an
        // IOException, so it is tested first to get the time-out text. Any throwable that is not
        // an IOException gets the wait-and-retry text.
        int n = R.string.please_connect_to_internet;
        final ChangePassword changePassword = this.changePassword;
        switch (action) {
            case 0: {
                changePassword.verifyingDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    n = R.string.connection_time_out;
                }
                else if (!(t instanceof IOException)) {
                    n = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(changePassword, changePassword.getString(n));
                return;
            }
            case 1: {
                changePassword.verifyingDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    n = R.string.connection_time_out;
                }
                else if (!(t instanceof IOException)) {
                    n = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(changePassword, changePassword.getString(n));
                return;
            }
            default: {
                // The password-submit call uses progressDialog, while the two OTP calls use
                // verifyingDialog.
                changePassword.progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    n = R.string.connection_time_out;
                }
                else if (!(t instanceof IOException)) {
                    n = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(changePassword, changePassword.getString(n));
                return;
            }
        }
    }

    public final void onResponse(final Call call, final Response response) {
        final int action = this.action;
        final ChangePassword changePassword = this.changePassword;
        switch (action) {
            case 0: {
                changePassword.verifyingDialog.dismiss();
                new ChangePasswordVerifyOtpResponse();
                final ChangePasswordVerifyOtpResponse changePasswordVerifyOtpResponse = (ChangePasswordVerifyOtpResponse)response.body();
                // Success is recognised by the message text, compared ignoring case, not by the
                // response code.
                if (changePasswordVerifyOtpResponse != null && changePasswordVerifyOtpResponse.getResponseMessage().equalsIgnoreCase("OTP is verified successfully")) {
                    // After verification the OTP field and verify button are hidden and the submit
                    // button appears. This moves the screen from the OTP step to the password
                    // step.
                    changePassword.otpField.setVisibility(View.GONE);
                    changePassword.verifyOtpButton.setVisibility(View.GONE);
                    changePassword.submitButton.setVisibility(View.VISIBLE);
                    Utils.showDialogForContext(changePassword, changePasswordVerifyOtpResponse.getResponseMessage());
                }
                else if (response.body() != null && ((ChangePasswordVerifyOtpResponse)response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    changePassword.getString(R.string.app_name);
                    Utils.showDialogRetry(changePassword, ((ChangePasswordVerifyOtpResponse)response.body()).getResponseMessage());
                }
                else if (changePasswordVerifyOtpResponse != null && changePasswordVerifyOtpResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(changePassword, changePasswordVerifyOtpResponse.getResponseMessage());
                }
                else {
                    // A null body falls back to the generic unknown-error text. Otherwise the
                    // server's message is shown as it came.
                    Utils.showDialogForContext(changePassword, changePasswordVerifyOtpResponse == null ? changePassword.getString(R.string.unknown_error_occurred) : changePasswordVerifyOtpResponse.getResponseMessage());
                }
                return;
            }
            case 1: {
                changePassword.verifyingDialog.dismiss();
                new ChangePasswordGetOtpResponse();
                final ChangePasswordGetOtpResponse changePasswordGetOtpResponse = (ChangePasswordGetOtpResponse)response.body();
                // The request step checks for the message Success, not the verify step's text.
                if (changePasswordGetOtpResponse != null && changePasswordGetOtpResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                    // Once an OTP has been sent, the mobile number is locked and the send button
                    // is replaced by the OTP field and verify button.
                    changePassword.mobileField.setEnabled(false);
                    changePassword.sendOtpButton.setVisibility(View.GONE);
                    changePassword.otpField.setVisibility(View.VISIBLE);
                    changePassword.verifyOtpButton.setVisibility(View.VISIBLE);
                    // Listen for the incoming OTP message with the user's consent
                    final Task startSmsUserConsent = SmsRetriever.getClient(changePassword).startSmsUserConsent(null);
                    // The same IntentForwarder type receives both the success and the failure of
                    // starting the consent listener.
                    startSmsUserConsent.addOnSuccessListener(new IntentForwarder(changePassword));
                    startSmsUserConsent.addOnFailureListener(new IntentForwarder(changePassword));
                }
                else if (response.body() != null && ((ChangePasswordGetOtpResponse)response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    changePassword.getString(R.string.app_name);
                    Utils.showDialogRetry(changePassword, ((ChangePasswordGetOtpResponse)response.body()).getResponseMessage());
                }
                else if (changePasswordGetOtpResponse != null && changePasswordGetOtpResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(changePassword, changePasswordGetOtpResponse.getResponseMessage());
                }
                else {
                    Utils.showDialogForContext(changePassword, changePasswordGetOtpResponse == null ? changePassword.getString(R.string.unknown_error_occurred) : changePasswordGetOtpResponse.getResponseMessage());
                }
                return;
            }
            default: {
                changePassword.progressDialog.dismiss();
                new ChangePasswordResponse();
                final ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse)response.body();
                // Submit success also matches the message text Success, ignoring case.
                if (changePasswordResponse != null && changePasswordResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                    new TypedHolder(11);
                    // On success the custom alert keeps only its yes button. The no button is
                    // hidden, and yes gets a DispatchClickListener tied to this callback with
                    // action 7.
                    final Dialog showCustomAlert = TypedHolder.showCustomAlert(changePassword, changePassword.getString(R.string.Password_Successfully_Changed));
                    ((Button)AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes)).setOnClickListener(new DispatchClickListener(this, 7));
                    ((Button)showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                }
                else if (response.body() != null && ((ChangePasswordResponse)response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    changePassword.getString(R.string.app_name);
                    Utils.showDialogRetry(changePassword, ((ChangePasswordResponse)response.body()).getResponseMessage());
                }
                else if (changePasswordResponse != null && changePasswordResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(changePassword, changePasswordResponse.getResponseMessage());
                }
                else {
                    // Falls back to a generic message when the body or its message is missing
                    // or empty.
                    Utils.showDialogForContext(changePassword, (changePasswordResponse == null || changePasswordResponse.getResponseMessage() == null || changePasswordResponse.getResponseMessage().equalsIgnoreCase("")) ? changePassword.getString(R.string.unknown_error_occurred) : changePasswordResponse.getResponseMessage());
                }
                return;
            }
        }
    }
}
