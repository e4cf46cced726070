/*
 * Handles the result of two Retrofit calls made from SignUpActivity, with the mode given at
 * construction choosing how to read it: mode 0 treats the body as a SignUpResponse from the
 * sign-up submission, and any other value treats it as a GetCaptchaResponse from a captcha fetch.
 * Both paths dismiss the activity's progress dialog and then either act on response code 200, 205
 * or 302 or show an error dialog. A successful sign-up stores encrypted user details in shared
 * preferences and opens ChangePassword. A successful captcha fetch shows the decoded image and
 * records its ID in activity.captcha, while failed sign-ups clear the captcha field and call
 * activity.loadCaptcha.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetCaptchaResponse;
import com.ap.schoolattendance.beans.SignUpResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignUpCallback implements Callback {
    /**
     * Zero selects the sign-up handling; every other value selects the captcha handling.
     */
    public final int mode;
    /**
     * The callback reads and writes this activity's public fields directly, so they must be set
     * before the call completes.
     */
    public final  SignUpActivity activity;
    public SignUpCallback(SignUpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Maps the failure to a message resource: a SocketTimeoutException gives connection_time_out,
     * any other IOException gives please_connect_to_internet, and any other Throwable gives
     * please_wait_for_some_time.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        int mode = this.mode;
        SignUpActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The sign-up path dismisses the dialog without a null or finishing check, so it
                // relies on the dialog having been shown before the request.
                activity.progressDialog.dismiss();
                // A failed submission discards the typed captcha and requests a fresh one, because
                // the captcha ID sent with it is not reused.
                activity.captchaField.setText("");
                activity.loadCaptcha();
                int msg = R.string.please_connect_to_internet;
                // The timeout test must come first because SocketTimeoutException is itself an
                // IOException and would otherwise get the no-internet message.
                boolean bool1 = t instanceof SocketTimeoutException;
                if (bool1)
                {
                    msg = R.string.connection_time_out;
                }
                else
                {
                    boolean bool2 = t instanceof IOException;
                    if (!bool2)
                    {
                        msg = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogForContext(activity, activity.getString(msg));
                break;
            default:
                // The captcha request may complete after the activity starts finishing, so the
                // dialog is dismissed only when it exists, is showing and the activity is still
                // alive.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                {
                    activity.progressDialog.dismiss();
                }

                int mg = R.string.please_connect_to_internet;
                if (t instanceof SocketTimeoutException)
                {
                    activity.getString(R.string.app_name);
                    mg = R.string.connection_time_out;
                }
                else
                {
                    boolean isIOException = t instanceof IOException;
                    activity.getString(R.string.app_name);
                    if(!isIOException)
                    {
                        mg = R.string.please_wait_for_some_time;
                    }
                }
                // Unlike the sign-up path, which uses showDialogForContext, a failed captcha fetch
                // goes through showDialogWithCallback with its flag set to true.
                Utils.showDialogWithCallback(activity, activity.getString(mg), true);
                break;
        }
    }
    /**
     * Casts the body to the type that matches the mode; a wrong type or a null response code
     * throws inside the try and is reported as the generic something-went-wrong dialog.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        SignUpActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    if (response.body() != null) {
                        String string = null;
                        new SignUpResponse();
                        SignUpResponse signUpResponse = (SignUpResponse) response.body();
                        // Response codes are compared as strings and case-insensitively, so "200"
                        // from the server must arrive as text.
                        if (signUpResponse != null && signUpResponse.getResponseCode().equalsIgnoreCase("200")) {
                            //pass the details to changePassword page
                            activity.progressDialog.dismiss();
                            String mobileNoForSignup = signUpResponse.getMobileNumber();
                            String editableStatus = signUpResponse.getIsMobileNumberEditable();
                            Intent go = null;
                            // The preferences and editor are kept in the static GlobalDeclarations
                            // fields, so other screens reading those fields see the same store.
                            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            // The user name is trimmed before encryption, so input such as " abc "
                            // is stored as the encryption of "abc".
                            GlobalDeclarations.editor.putString("userlogin", Encrypt.encrypt(activity.userNameField.getText().toString().trim()));
                            GlobalDeclarations.editor.putString("mobile_number_signup", Encrypt.encrypt(mobileNoForSignup));
                            GlobalDeclarations.editor.putString("is_Mobile_Number_Editable", Encrypt.encrypt(editableStatus));
                            // commit writes synchronously on this thread before ChangePassword
                            // starts, so that screen can read the values at once.
                            GlobalDeclarations.editor.commit();
                            go = new Intent(activity, ChangePassword.class);
                            activity.startActivity(go);
                            break;
                        } else if (signUpResponse != null && signUpResponse.getResponseCode().equalsIgnoreCase("205")) {
                            activity.progressDialog.dismiss();
                            Utils.showDialogDismiss(activity, signUpResponse.getResponseMessage());
                            break;
                        } else if (response.body() != null && (((SignUpResponse) response.body()).getResponseCode().equalsIgnoreCase("302"))) {
                            activity.progressDialog.dismiss();
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, ((SignUpResponse) response.body()).getResponseMessage());
                            break;
                        } else {
                            activity.progressDialog.dismiss();
                            activity.captchaField.setText("");
                            activity.loadCaptcha();
                            activity.getString(R.string.app_name);
                            // For any other code, the server's own message is the text shown by
                            // the dialog below.
                            string = signUpResponse.getResponseMessage();
                        }
                        // Only the fall-through branch reaches here, because the 200, 205 and 302
                        // branches each break out of the switch.
                        Utils.showDialogWithCallback(activity, string, false);
                        break;
                    } else {
                        // A null body means no parsed response, so the server-error text is shown
                        // and a new captcha is requested.
                        activity.progressDialog.dismiss();
                        activity.captchaField.setText("");
                        activity.loadCaptcha();
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.server_error_occured_please_try_again), false);
                        break;
                    }
                } catch (Exception ex) {
                    // Any exception in parsing or in saving preferences ends here, and the captcha
                    // is reset just as on an error response.
                    activity.progressDialog.dismiss();
                    activity.captchaField.setText("");
                    activity.loadCaptcha();
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    break;
                }
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String msg = null;
                // Clearing the stored ID first means that every outcome except a successful 200
                // leaves no captcha ID for the next submission.
                activity.captcha = "";
                try {
                    // A missing or empty response code skips the code checks and shows
                    // unknown_error_occurred.
                    if (response.body() != null && ((GetCaptchaResponse) response.body()).getResponseCode() != null && !((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("")) {
                        if (((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                            // The image view is made visible only on success, so a failed fetch
                            // leaves it in its earlier visibility state.
                            activity.captchaImage.setVisibility(View.VISIBLE);
                            String captchaBase64 = ((GetCaptchaResponse) response.body()).getCaptchaBase64();
                            // If the bytes are not a decodable image, decodeByteArray returns
                            // null and the image view is left empty.
                            byte[] captchadecodeString = Base64.decode(captchaBase64, Base64.DEFAULT);
                            activity.captchaImage.setImageBitmap(BitmapFactory.decodeByteArray(captchadecodeString, 0, captchadecodeString.length));
                            // The ID is stored only after the bitmap is set, so a decode exception
                            // above leaves activity.captcha empty.
                            activity.captcha = ((GetCaptchaResponse) response.body()).getCaptchaID();
                            break;
                        } else if (response.body() != null && ((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, ((GetCaptchaResponse) response.body()).getResponseMessage());
                            break;
                        } else if (response.body() != null && ((GetCaptchaResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, ((GetCaptchaResponse) response.body()).getResponseMessage());
                            break;
                        } else if (response.body() != null && ((GetCaptchaResponse) response.body()).getResponseMessage() != null) {
                            activity.getString(R.string.app_name);
                            msg = ((GetCaptchaResponse) response.body()).getResponseMessage();
                        } else {
                            activity.getString(R.string.app_name);
                            msg = activity.getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        msg = activity.getString(R.string.unknown_error_occurred);
                    }
                    // This is the last statement of the switch, so control leaves it here without
                    // a break.
                    Utils.showDialogWithCallback(activity, msg, true);
                } catch (Exception e) {
                    // A malformed Base64 string makes Base64.decode throw
                    // IllegalArgumentException, which lands here.
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), true);
                    break;
                }
        }
    }
}
