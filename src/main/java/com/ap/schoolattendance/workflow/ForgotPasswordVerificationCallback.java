/*
 * Handles the two Retrofit replies of the forgot-password user check, picked by type: type 0 loads
 * a captcha image, and any other type verifies the user. The captcha path clears
 * activity.captchaId first and sets it again only after a 200 reply's image decodes, so a failed
 * load leaves it empty. The verify path, on a "Success" message, stores the trimmed user name,
 * secret question and mobile number in GlobalDeclarations and opens
 * ForgotPasswordOTPVerificationActivity. On other unhandled codes it clears the captcha field and
 * calls loadCaptcha before showing the message.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ForgotPasswordVerifyUserResponse;
import com.ap.schoolattendance.beans.GetCaptchaResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class ForgotPasswordVerificationCallback implements Callback {
    public final int type;
    /**
     * The screen holding the progress dialog, captcha views and user name field these handlers
     * use.
     */
    public final ForgotPasswordUserVerificationActivity activity;

    public ForgotPasswordVerificationCallback(ForgotPasswordUserVerificationActivity forgotPasswordUserVerificationActivity, int i) {
        this.type = i;
        this.activity = forgotPasswordUserVerificationActivity;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        String string;
        switch (type) {
            case 0:
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Cleared before parsing, so that no error path leaves behind the id of an earlier
                // captcha.
                activity.captchaId = "";
                try {
                    // A null body, a null code and an empty code all count as unknown error.
                    if (response.body() == null || ((GetCaptchaResponse) response.body()).getResponseCode() == null || ((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("")) {
                        activity.getString(R.string.app_name);
                        string = activity.getString(R.string.unknown_error_occurred);
                    } else if (((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        activity.captchaImageView.setVisibility(View.VISIBLE);
                        String captchaBase64 = ((GetCaptchaResponse) response.body()).getCaptchaBase64();
                        ImageView imageView = activity.captchaImageView;
                        // The captcha arrives as Base64 text, which is decoded to bytes and then
                        // to a Bitmap. A malformed string makes Base64.decode throw
                        // IllegalArgumentException, which the catch below turns into the try-again
                        // message.
                        byte[] decode = Base64.decode(captchaBase64, Base64.DEFAULT);
                        imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        // captchaId is assigned after the image, so it stays empty if decoding
                        // throws.
                        activity.captchaId = ((GetCaptchaResponse) response.body()).getCaptchaID();
                        return;
                    } else if (response.body() == null || !((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                        // Codes 205 and 302 each show their own dialog and return. Every other
                        // code falls through to showDialogWithCallback with the server message or
                        // the unknown-error text.
                        if (response.body() == null || !((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            if (response.body() == null || ((GetCaptchaResponse) response.body()).getResponseMessage() == null) {
                                activity.getString(R.string.app_name);
                                string = activity.getString(R.string.unknown_error_occurred);
                            } else {
                                activity.getString(R.string.app_name);
                                string = ((GetCaptchaResponse) response.body()).getResponseMessage();
                            }
                        } else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, ((GetCaptchaResponse) response.body()).getResponseMessage());
                            return;
                        }
                    } else {
                        Utils.showDialogDismiss(activity, ((GetCaptchaResponse) response.body()).getResponseMessage());
                        return;
                    }
                    // Captcha errors pass true.
                    Utils.showDialogWithCallback(activity, string, true);
                    return;
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                // Verification reply. Here the progress dialog is dismissed without the null,
                // showing and finishing checks used for the captcha.
                activity.progressDialog.dismiss();
                new ForgotPasswordVerifyUserResponse();
                ForgotPasswordVerifyUserResponse forgotPasswordVerifyUserResponse = (ForgotPasswordVerifyUserResponse) response.body();
                if (forgotPasswordVerifyUserResponse != null) {
                    // Success is judged by the message text, compared ignoring case, not by the
                    // response code. A message of "SUCCESS" passes, while code 200 with any other
                    // message does not.
                    if ("Success".equalsIgnoreCase(forgotPasswordVerifyUserResponse.getResponseMessage())) {
                        String mobileNumber = forgotPasswordVerifyUserResponse.getMobileNumber();
                        String secretQuestion = forgotPasswordVerifyUserResponse.getSecretQuestion();
                        Intent intent = new Intent(activity, ForgotPasswordOTPVerificationActivity.class);
                        // The values travel through GlobalDeclarations; the intent carries no
                        // extras.
                        GlobalDeclarations.user_name = AttendanceUtils.getTrimmedText(activity.userNameEditText);
                        GlobalDeclarations.secretQuestion = secretQuestion;
                        GlobalDeclarations.mobileNumber = mobileNumber;
                        activity.startActivity(intent);
                        return;
                    } else if ("205".equalsIgnoreCase(forgotPasswordVerifyUserResponse.getResponseCode())) {
                        Utils.showDialogDismiss(activity, forgotPasswordVerifyUserResponse.getResponseMessage());
                        return;
                    } else if (response.body() == null || !"302".equalsIgnoreCase(((ForgotPasswordVerifyUserResponse) response.body()).getResponseCode())) {
                        String string2;
                        // Reached for any code other than 205 and 302. The entered captcha is
                        // emptied and loadCaptcha is called whether or not a message came back, so
                        // the user retries against a new captcha.
                        if (forgotPasswordVerifyUserResponse.getResponseMessage() != null) {
                            activity.captchaEditText.setText("");
                            activity.captchaEditText.setText("");
                            activity.loadCaptcha();
                            activity.getString(R.string.app_name);
                            string2 = forgotPasswordVerifyUserResponse.getResponseMessage();
                        } else {
                            activity.captchaEditText.setText("");
                            activity.loadCaptcha();
                            activity.getString(R.string.app_name);
                            string2 = activity.getResources().getString(R.string.unknown_error_occurred);
                        }
                        // Verify errors pass false, unlike the captcha path.
                        Utils.showDialogWithCallback(activity, string2, false);
                        return;
                    } else {
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, ((ForgotPasswordVerifyUserResponse) response.body()).getResponseMessage());
                        return;
                    }
                } else {
                    // A null body, as with a non-2xx HTTP status, shows the unknown-error text
                    // through showDialogForContext rather than showDialogWithCallback.
                    Utils.showDialogForContext(activity, activity.getString(R.string.unknown_error_occurred));
                    return;
                }
        }
    }

    /**
     * Chooses the message as the other callbacks do. A timeout is tested first because
     * SocketTimeoutException is an IOException; other IOExceptions keep
     * please_connect_to_internet, and anything else shows please_wait_for_some_time.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i = R.string.please_connect_to_internet;
        boolean z;
        switch (type) {
            case 0:
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else {
                    z = th instanceof IOException;
                    activity.getString(R.string.app_name);
                    if (!z) {
                        i = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, activity.getString(i), true);
                return;
            default:
                // Verify failures dismiss progressDialog without checks and show the message
                // through showDialogForContext, not showDialogWithCallback.
                activity.progressDialog.dismiss();
                if (th instanceof SocketTimeoutException) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(activity, activity.getString(i));
                return;
        }
    }
}
