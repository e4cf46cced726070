package com.ap.schoolattendance.workflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CaptchaResponse;
import com.ap.schoolattendance.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the login screen. Mode 0 loads the captcha image; any other mode moves on to login
 * once automatic date and time is on.
 */
public final class CaptchaCallback implements Callback {
    public final int mode;
    public final LoginActivity activity;

    public CaptchaCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        switch (mode){
            case 0:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                String failureMessage;

                // The timeout is checked before IOException because it is a subclass of it.
                if (t instanceof java.net.SocketTimeoutException) {
                    activity.getString(R.string.app_name);
                    failureMessage = activity.getString(R.string.connection_time_out);
                } else if (t instanceof java.io.IOException) {
                    activity.getString(R.string.app_name);
                    failureMessage = activity.getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(R.string.app_name);
                    failureMessage = activity.getString(R.string.please_wait_for_some_time);
                }

                // A failed captcha load uses showDialogFinishAll rather than a retry dialog.
                Utils.showDialogFinishAll(activity, failureMessage);
                break;

            default:
                // The failure itself is not reported here. Login goes ahead with the saved
                // credentials if automatic time is enabled.
                activity.progressDialog.dismiss();
                if (!Utils.isAutoTimeEnabled(activity)) {
                    String txt = activity.getString(R.string.app_name);
                    String message = activity.getString(R.string.automatic_date_time);
                    Utils.showDialogWithCallback(activity, message, false);
                } else {
                    activity.login(activity.savedUsername, activity.savedPassword);
                }
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode){
            case 0:
                CaptchaResponse captchaResponse = null;

                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                // Cleared before parsing, so a failed or rejected fetch never leaves an earlier
                // captcha's id in place.
                activity.pendingFCMRandomId = "";

                try {
                    captchaResponse = (CaptchaResponse) response.body();
                    String message;

                    // A null body and an empty or missing code both take the unknown error path.
                    if (response.body() != null && captchaResponse.getResponseCode() != null && !captchaResponse.getResponseCode().equalsIgnoreCase("")) {

                        if (captchaResponse.getResponseCode().equalsIgnoreCase("200")) {
                            activity.captchaImage.setVisibility(View.VISIBLE);
                            String captchaBase64String = captchaResponse.getCaptchaBase64();
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which lands in the catch below. BitmapFactory returns null for bytes
                            // it cannot decode.
                            byte[] decodedString = Base64.decode(captchaBase64String, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            activity.captchaImage.setImageBitmap(decodedByte);
                            // Set only on the 200 path, pairing the id with the image just shown.
                            activity.pendingFCMRandomId = captchaResponse.getRandomID();
                            return;

                        } else if (response.body() != null && captchaResponse.getResponseCode().equalsIgnoreCase("205")) {
                            message = captchaResponse.getResponseMessage();
                            Utils.showDialogDismiss(activity, message);
                            return;
                        } else if (response.body() != null && captchaResponse.getResponseCode().equalsIgnoreCase("302")) {
                            String txt = activity.getString(R.string.app_name);
                            String message1 = captchaResponse.getResponseMessage();
                            Utils.showDialogRetry(activity, message1);
                            return;
                        } else if (response.body() != null && captchaResponse.getResponseMessage() != null) {
                            String txt = activity.getString(R.string.app_name);
                            message = captchaResponse.getResponseMessage();
                        } else {
                            String txt = activity.getString(R.string.app_name);
                            message = activity.getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        String txt = activity.getString(R.string.app_name);
                        message = activity.getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogFinishAll(activity, message);
                } catch (Exception e) {
                    String txt = activity.getString(R.string.app_name);
                    String Something_went_wrong = activity.getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogFinishAll(activity, Something_went_wrong);

                }
                break;
            default:
                // Same handling as the default branch of onFailure: the response content is not
                // read.
                activity.progressDialog.dismiss();
                if (!Utils.isAutoTimeEnabled(activity)) {
                    String txt = activity.getString(R.string.app_name);
                    String message = activity.getString(R.string.automatic_date_time);
                    Utils.showDialogWithCallback(activity, message, false);
                } else {
                    activity.login(activity.savedUsername, activity.savedPassword);
                }
                break;
        }

    }
}
