/*
 * Handles the three buttons of the forgot-password screen, chosen by the case index given at
 * construction: 0 requests an OTP for the entered mobile number, 1 verifies the typed OTP, and any
 * other index validates a new password and submits the reset. Each branch reads its input from the
 * activity's views, writes errors back onto those views, and builds a request only once every
 * check passes. A request is queued on the shared ApiClient service only when Utils reports a
 * network connection, and a PasswordLoginRedirectHolder tagged 0, 1 or 2 receives the reply. The
 * branch's progress dialog is shown before the call and dismissed here only when queuing throws or
 * the device is offline.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.beans.ChangePasswordVerifyOtpRequest;
import com.ap.schoolattendance.beans.ForgetPasswordResetPasswordRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.network.ApiClient;

public final class ForgotPasswordOtpClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. 0 and 1 pick the OTP steps, and every other value, not just
     * 2, runs the password reset.
     */
    public final int caseIndex;
    /**
     * Activity whose views every branch reads and writes. mobileNumber, newPassword and
     * confirmPassword are also stored back on it.
     */
    public final ForgotPasswordOTPVerificationActivity activity;

    public ForgotPasswordOtpClickListener(ForgotPasswordOTPVerificationActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any failed check sets this to 0, and a branch sends its request only while it is still
        // 1. In the reset branch both password fields are checked before this is tested, so both
        // can show errors at the same time.
        int valid = 1;
        switch (this.caseIndex) {
            case 0:
                ForgotPasswordOTPVerificationActivity forgotPasswordOTPVerificationActivity = this.activity;
                forgotPasswordOTPVerificationActivity.userNameTextView.getText().toString();
                // The trimmed number is stored on the activity, so a number typed with spaces
                // around it is judged by its digits alone.
                forgotPasswordOTPVerificationActivity.mobileNumber = forgotPasswordOTPVerificationActivity.mobileNumberTextView.getText().toString().trim();
                if (forgotPasswordOTPVerificationActivity.mobileNumber.length() > 0) {
                    boolean invalidNumber = true;
                    // matches() requires the whole string to fit the pattern, so the number must
                    // be exactly ten digits starting with 6 to 9. For example, 9876543210 passes,
                    // while 5876543210 or any nine-digit number fails.
                    if (forgotPasswordOTPVerificationActivity.mobileNumber.matches("[6-9][0-9]{9}$")) {
                        int length = forgotPasswordOTPVerificationActivity.mobileNumber.length();
                        // A number made of one repeated digit is not accepted
                        boolean allSameDigit = true;
                        // Compares every later digit with the first and does not stop early.
                        // 9999999999 keeps allSameDigit true and is rejected, while a single
                        // differing digit anywhere clears it.
                        for (int i = 1; i < length; i++) {
                            if (forgotPasswordOTPVerificationActivity.mobileNumber.charAt(i) != forgotPasswordOTPVerificationActivity.mobileNumber.charAt(0)) {
                                allSameDigit = false;
                            }
                        }
                        if (!allSameDigit) {
                            forgotPasswordOTPVerificationActivity.mobileNumberTextView.setError(null);
                            invalidNumber = false;
                        }
                    }
                    // Reached both when the pattern fails and when it passes but every digit is
                    // the same, and both cases give the same invalid-number error.
                    if (invalidNumber) {
                        forgotPasswordOTPVerificationActivity.mobileNumberTextView.setError(forgotPasswordOTPVerificationActivity.getString(R.string.Invalid_mobile_number));
                        valid = 0;
                    }
                } else {
                    forgotPasswordOTPVerificationActivity.mobileNumberTextView.setError(forgotPasswordOTPVerificationActivity.getString(R.string.Please_enter_mobile_number));
                    valid = 0;
                }
                if (valid != 0) {
                    // The dialog is shown before the connectivity check, so the offline and
                    // exception paths below must dismiss it again.
                    forgotPasswordOTPVerificationActivity.verifyingDialog.show();
                    ChangePasswordGetOtpRequest changePasswordGetOtpRequest = new ChangePasswordGetOtpRequest();
                    changePasswordGetOtpRequest.setUserName(forgotPasswordOTPVerificationActivity.userNameTextView.getText().toString().trim());
                    changePasswordGetOtpRequest.setVersion(forgotPasswordOTPVerificationActivity.appVersion);
                    changePasswordGetOtpRequest.setModule("SEND OTP");
                    changePasswordGetOtpRequest.setApplication(forgotPasswordOTPVerificationActivity.getString(R.string.otp_app_name));
                    // The mobile number is read from the view again rather than from mobileNumber,
                    // which gives the same trimmed value.
                    changePasswordGetOtpRequest.setMobileNumber(forgotPasswordOTPVerificationActivity.mobileNumberTextView.getText().toString().trim());
                    changePasswordGetOtpRequest.setModuleType("Forgot Password");
                    new Gson().toJson(changePasswordGetOtpRequest);
                    if (Utils.isNetworkConnected(forgotPasswordOTPVerificationActivity)) {
                        try {
                            // Only the building and queuing of the call is guarded. The reply goes
                            // to the holder tagged 0, while an exception thrown here dismisses the
                            // dialog and shows a retry message.
                            ApiClient.getInstance().getApiService().otpValidate(changePasswordGetOtpRequest).enqueue(new PasswordLoginRedirectHolder(forgotPasswordOTPVerificationActivity, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            forgotPasswordOTPVerificationActivity.verifyingDialog.dismiss();
                            Utils.showDialogForContext(forgotPasswordOTPVerificationActivity, forgotPasswordOTPVerificationActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                        }
                    } else {
                        forgotPasswordOTPVerificationActivity.verifyingDialog.dismiss();
                        // When offline, nothing is sent and a short toast is the only feedback.
                        Toast.makeText(forgotPasswordOTPVerificationActivity.getApplicationContext(), forgotPasswordOTPVerificationActivity.getResources().getString(R.string.Password_cant_be_changed_if_not_connected_to_internet), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                return;
            case 1:
                ForgotPasswordOTPVerificationActivity verifyOtpActivity = this.activity;
                // Only an OTP that AttendanceUtils.trimmedTextLength counts as six characters is
                // sent for verification. The username and mobile number come from the same views
                // as in the send step.
                if (AttendanceUtils.trimmedTextLength(verifyOtpActivity.otpEditText) == 6) {
                    verifyOtpActivity.verifyingDialog.show();
                    ChangePasswordVerifyOtpRequest changePasswordVerifyOtpRequest = new ChangePasswordVerifyOtpRequest();
                    changePasswordVerifyOtpRequest.setUserName(verifyOtpActivity.userNameTextView.getText().toString().trim());
                    changePasswordVerifyOtpRequest.setVersion(verifyOtpActivity.appVersion);
                    changePasswordVerifyOtpRequest.setMobileNumber(verifyOtpActivity.mobileNumberTextView.getText().toString().trim());
                    changePasswordVerifyOtpRequest.setModule("OTP VERIFICATION");
                    changePasswordVerifyOtpRequest.setOtp(verifyOtpActivity.otpEditText.getText().toString().trim());
                    new Gson().toJson(changePasswordVerifyOtpRequest);
                    if (Utils.isNetworkConnected(verifyOtpActivity)) {
                        try {
                            // The reply goes to the holder tagged 1.
                            ApiClient.getInstance().getApiService().otpVerify(changePasswordVerifyOtpRequest).enqueue(new PasswordLoginRedirectHolder(verifyOtpActivity, 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                            verifyOtpActivity.verifyingDialog.dismiss();
                            Utils.showDialogForContext(verifyOtpActivity, verifyOtpActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                        }
                    } else {
                        verifyOtpActivity.verifyingDialog.dismiss();
                        Toast.makeText(verifyOtpActivity.getApplicationContext(), verifyOtpActivity.getString(R.string.Password_cant_be_changed_if_not_connected_to_internet), Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else if (verifyOtpActivity.otpEditText.getText().toString().length() <= 0 || verifyOtpActivity.otpEditText.getText().toString().length() == 6) {
                    verifyOtpActivity.otpEditText.setError(verifyOtpActivity.getString(R.string.Please_enter_otp));
                    return;
                } else {
                    verifyOtpActivity.otpEditText.setError(verifyOtpActivity.getString(R.string.Please_enter_6_digits_of_otp));
                    return;
                }
            default:
                ForgotPasswordOTPVerificationActivity resetPasswordActivity = this.activity;
                // The trimmed values are kept on the activity and used for the emptiness and
                // strength checks. The raw field texts are still used further down for matching
                // and hashing.
                resetPasswordActivity.newPassword = AttendanceUtils.getTrimmedText(resetPasswordActivity.newPasswordEditText);
                resetPasswordActivity.confirmPassword = AttendanceUtils.getTrimmedText(resetPasswordActivity.confirmPasswordEditText);
                if (resetPasswordActivity.newPassword.length() <= 0) {
                    resetPasswordActivity.newPasswordEditText.setError(resetPasswordActivity.getString(R.string.please_enter_new_password));
                    valid = 0;
                } else {
                    // Each rule that passes clears the field error. The combined check below then
                    // sets the message for the first failed rule, if there is one.
                    boolean hasMinLength = resetPasswordActivity.newPassword.length() >= 8;
                    if (hasMinLength) {
                        resetPasswordActivity.newPasswordEditText.setError(null);
                    }
                    boolean hasUpperCase = resetPasswordActivity.newPassword.matches("(.*[A-Z].*)");
                    if (hasUpperCase) {
                        resetPasswordActivity.newPasswordEditText.setError(null);
                    }
                    boolean hasLowerCase = resetPasswordActivity.newPassword.matches("(.*[a-z].*)");
                    if (hasLowerCase) {
                        resetPasswordActivity.newPasswordEditText.setError(null);
                    }
                    boolean hasDigit = resetPasswordActivity.newPassword.matches("(.*[0-9].*)");
                    if (hasDigit) {
                        resetPasswordActivity.newPasswordEditText.setError(null);
                    }
                    // The lookahead needs at least one of @ # $ % ^ & + = ! * ( ) anywhere in the
                    // text. Other symbols, such as a hyphen or a full stop, do not count.
                    boolean hasSpecialSymbol = resetPasswordActivity.newPassword.matches("^(?=.*[@#$%^&+=!*()]).*$");
                    if (hasSpecialSymbol) {
                        resetPasswordActivity.newPasswordEditText.setError(null);
                    }
                    if (hasMinLength && hasLowerCase && hasUpperCase && hasSpecialSymbol && hasDigit) {
                        resetPasswordActivity.newPasswordEditText.setError(null);
                    } else {
                        // Only one message is shown, checked in the order length, upper case,
                        // lower case, digit, symbol. For example, Abcdefgh fails the digit and
                        // symbol rules and is told about the digit first.
                        if (!hasMinLength) {
                            resetPasswordActivity.newPasswordEditText.setError(resetPasswordActivity.getString(R.string.Minimum_length_is_8));
                        } else if (!hasUpperCase) {
                            resetPasswordActivity.newPasswordEditText.setError(resetPasswordActivity.getString(R.string.Password_should_have_minimum_one_upper_case_letter));
                        } else if (!hasLowerCase) {
                            resetPasswordActivity.newPasswordEditText.setError(resetPasswordActivity.getString(R.string.Password_should_have_minimum_one_lower_case_letter));
                        } else if (!hasDigit) {
                            resetPasswordActivity.newPasswordEditText.setError(resetPasswordActivity.getString(R.string.Password_should_have_minimum_one_number));
                        } else if (!hasSpecialSymbol) {
                            resetPasswordActivity.newPasswordEditText.setError(resetPasswordActivity.getString(R.string.Password_should_have_minimum_one_special_symbol));
                        }
                        valid = 0;
                    }
                }
                // An empty trimmed confirmation gets the same-password message, whatever the
                // result of the new-password checks.
                if (resetPasswordActivity.confirmPassword.length() <= 0) {
                    resetPasswordActivity.confirmPasswordEditText.setError(resetPasswordActivity.getString(R.string.Please_enter_same_password_as_entered_in_new_password));
                    valid = 0;
                } else {
                    // The comparison uses the untrimmed field texts, which the hash below is
                    // made from, and is case-sensitive.
                    if (resetPasswordActivity.confirmPasswordEditText.getText().toString().equals(resetPasswordActivity.newPasswordEditText.getText().toString())) {
                        resetPasswordActivity.confirmPasswordEditText.setError(null);
                    } else {
                        resetPasswordActivity.confirmPasswordEditText.setError(resetPasswordActivity.getString(R.string.Password_is_not_matching_with_new_password));
                        valid = 0;
                    }
                }
                if (valid != 0) {
                    // The OTP is checked again here because the reset request carries it together
                    // with the new password.
                    if (AttendanceUtils.trimmedTextLength(resetPasswordActivity.otpEditText) == 6) {
                        resetPasswordActivity.changingPasswordDialog.show();
                        ForgetPasswordResetPasswordRequest forgetPasswordResetPasswordRequest = new ForgetPasswordResetPasswordRequest();
                        // Unlike the other requests, this one sends the username untrimmed.
                        forgetPasswordResetPasswordRequest.setUserName(resetPasswordActivity.userNameTextView.getText().toString());
                        forgetPasswordResetPasswordRequest.setModule("FORGOT_PASSWORD_RESET_PASSWORD");
                        forgetPasswordResetPasswordRequest.setVersion(resetPasswordActivity.appVersion);
                        // The raw field text is hashed, as the login hashes what is typed; the
                        // confirmation above matched this same text.
                        String password = resetPasswordActivity.newPasswordEditText.getText().toString();
                        // The new password is sent as a hex-encoded SHA-512 digest
                        StringBuilder sb = null;
                        try {
                            // SHA-512 yields 64 bytes, so the hex string is 128 characters long.
                            // getBytes() with no argument uses the platform default charset.
                            byte[] digest = MessageDigest.getInstance("SHA-512").digest(password.getBytes());
                            sb = new StringBuilder();
                            for (int i = 0; i < digest.length; i++) {
                                // Adding 256 forces three hex digits, so substring(1) always keeps
                                // exactly two, including a leading zero. Byte 0x0A gives 266, then
                                // "10a", then "0a"; byte -1 gives 255 + 256 = 511, then "1ff",
                                // then "ff".
                                sb.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        forgetPasswordResetPasswordRequest.setNewPassword(sb.toString());
                        forgetPasswordResetPasswordRequest.setOtp(resetPasswordActivity.otpEditText.getText().toString().trim());
                        forgetPasswordResetPasswordRequest.setApplication(resetPasswordActivity.getString(R.string.otp_app_name));
                        forgetPasswordResetPasswordRequest.setFlag("O");
                        if (Utils.isNetworkConnected(resetPasswordActivity)) {
                            try {
                                // The reply goes to the holder tagged 2. This branch shows
                                // changingPasswordDialog rather than verifyingDialog, so that is
                                // the one dismissed on the failure paths.
                                ApiClient.getInstance().getApiService().passwordValidate(forgetPasswordResetPasswordRequest).enqueue(new PasswordLoginRedirectHolder(resetPasswordActivity, 2));
                            } catch (Exception e) {
                                e.printStackTrace();
                                resetPasswordActivity.changingPasswordDialog.dismiss();
                                Utils.showDialogForContext(resetPasswordActivity, resetPasswordActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                            }
                        } else {
                            resetPasswordActivity.changingPasswordDialog.dismiss();
                            Toast.makeText(resetPasswordActivity.getApplicationContext(), resetPasswordActivity.getString(R.string.Password_cant_be_changed_if_not_connected_to_internet), Toast.LENGTH_SHORT).show();
                        }
                    } else if (resetPasswordActivity.otpEditText.getText().toString().length() <= 0 || resetPasswordActivity.otpEditText.getText().toString().length() == 6) {
                        resetPasswordActivity.otpEditText.setError(resetPasswordActivity.getString(R.string.Please_enter_otp));
                    } else {
                        resetPasswordActivity.otpEditText.setError(resetPasswordActivity.getString(R.string.Please_enter_6_digits_of_otp));
                    }
                }
                return;
        }
    }
}
