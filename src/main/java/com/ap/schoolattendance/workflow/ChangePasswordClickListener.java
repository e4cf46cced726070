/*
 * Handles the taps on a change-password screen, with the constructor's action number choosing the
 * step: 0 requests an OTP, 1 verifies the typed OTP, 2 submits the password change, and any other
 * value goes back. Steps 0 and 2 first copy the form's text into fields on the ChangePassword
 * screen and then hand the screen to ChangePassword.validateFields. Each network step shows a
 * dialog, checks connectivity, builds a request bean and enqueues it with a
 * ChangePasswordCallback. That callback's action number differs from this one: 1 for the OTP
 * request, 0 for verification and 2 for the change. No connection, or an exception while
 * enqueuing, dismisses the dialog and shows a message instead.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.beans.ChangePasswordRequest;
import com.ap.schoolattendance.beans.ChangePasswordVerifyOtpRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 fall to the back-press branch.
     */
    public final int action;
    /**
     * The screen whose views are read and whose fields and dialogs are written on each click.
     */
    public final ChangePassword screen;

    public ChangePasswordClickListener(ChangePassword password, int i) {
        this.action = i;
        this.screen = password;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Default OTP error text; the OTP checks below may swap it for the plain enter-OTP
        // message.
        int otpErrorMessage = R.string.please_enter_6_digitd_otp;
        ChangePassword changePassword = this.screen;
        switch (i) {
            case 0:
                // Every form value is copied onto the screen before validation, so the screen
                // passed to validateFields carries the current input.
                changePassword.savedText = changePassword.userNameView.getText().toString().trim();
                // The mobile number is kept untrimmed here, so a leading or trailing space makes
                // the pattern below fail.
                changePassword.mobileNumber = changePassword.mobileField.getText().toString();
                changePassword.firstName = AttendanceUtils.getTrimmedText(changePassword.firstNameField);
                changePassword.lastName = AttendanceUtils.getTrimmedText(changePassword.lastNameField);
                changePassword.email = AttendanceUtils.getTrimmedText(changePassword.emailField);
                changePassword.dateOfBirth = changePassword.dobField.getText().toString();
                changePassword.secretQuestion = changePassword.secretQuestionSpinner.getSelectedItem().toString();
                changePassword.secretAnswer = AttendanceUtils.getTrimmedText(changePassword.secretAnswerField);
                changePassword.newPassword = changePassword.newPasswordField.getText().toString();
                changePassword.confirmPassword = changePassword.confirmPasswordField.getText().toString();
                int isValid;
                // Labelled block: a valid number breaks out with isValid 1, and every other path
                // falls through to the setError and isValid 0 at its end.
                mobileCheck: {
                    TextView errorField;
                    int errorMessage;
                    if (changePassword.mobileNumber.length() <= 0) {
                        errorField = changePassword.mobileField;
                        errorMessage = R.string.Please_enter_mobile_number;
                    } else {
                        // matches() needs the whole text to match, so the number must be ten
                        // digits with the first from 6 to 9. For example 9876543210 passes, while
                        // 5876543210 and 987654321 get the invalid-number error.
                        if (changePassword.mobileNumber.matches("[6-9][0-9]{9}$")) {
                            int length = changePassword.mobileNumber.length();
                            // Scans from the second digit while it equals the first. For
                            // 9999999999 the scan reaches length 10 and the number is rejected;
                            // for 9876543210 it stops at index 1.
                            int i3 = 1;
                            while (i3 < length && changePassword.mobileNumber.charAt(i3) == changePassword.mobileNumber.charAt(0)) {
                                i3++;
                            }
                            // A number made of one repeated digit is rejected
                            if (i3 < length) {
                                changePassword.mobileField.setError(null);
                                isValid = 1;
                                break mobileCheck;
                            }
                        }
                        errorField = changePassword.mobileField;
                        errorMessage = R.string.Invalid_mobile_number;
                    }
                    errorField.setError(changePassword.getString(errorMessage));
                    isValid = 0;
                }
                // The user name is checked even when the mobile check failed, so both errors can
                // show together; this check can only lower isValid.
                if (changePassword.savedText.length() <= 0) {
                    changePassword.userNameView.setError(changePassword.getString(R.string.Please_enter_user_name));
                    isValid = 0;
                }
                // Because && short-circuits, validateFields runs only after mobile and user name
                // pass, so errors from the other fields appear on a later tap.
                if (isValid != 0 && ChangePassword.validateFields(changePassword)) {
                    // The dialog stays up after a successful enqueue; each failure path below
                    // dismisses it itself.
                    changePassword.verifyingDialog.show();
                    ChangePasswordGetOtpRequest changePasswordGetOtpRequest = new ChangePasswordGetOtpRequest();
                    changePasswordGetOtpRequest.setUserName(changePassword.userNameView.getText().toString().trim());
                    changePasswordGetOtpRequest.setVersion(changePassword.appVersion);
                    changePasswordGetOtpRequest.setModule("SEND OTP");
                    changePasswordGetOtpRequest.setApplication(changePassword.getString(R.string.otp_app_name));
                    changePasswordGetOtpRequest.setSessionId(GlobalDeclarations.sessionId);
                    // The request re-reads and trims the fields instead of using the copies made
                    // above.
                    changePasswordGetOtpRequest.setMobileNumber(changePassword.mobileField.getText().toString().trim());
                    changePasswordGetOtpRequest.setModuleType("Password Reset");
                    new Gson().toJson(changePasswordGetOtpRequest);
                    // Connectivity is checked after the dialog is shown, so the no-network path
                    // must dismiss it.
                    if (Utils.isNetworkConnected(changePassword)) {
                        try {
                            // Callback action 1 handles the OTP-request reply.
                            ApiClient.getInstance().getApiService().otpValidate(changePasswordGetOtpRequest).enqueue(new ChangePasswordCallback(changePassword, 1));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            changePassword.verifyingDialog.dismiss();
                            Utils.showDialogForContext(changePassword, changePassword.getString(R.string.Something_went_wrong_Please_Try_again));
                            return;
                        }
                    } else {
                        changePassword.verifyingDialog.dismiss();
                        Toast.makeText(changePassword.getApplicationContext(), changePassword.getResources().getString(R.string.Password_cant_be_changed_if_not_connected_to_internet), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Only the trimmed length is checked here, not whether the characters are digits.
                if (AttendanceUtils.trimmedTextLength(changePassword.otpField) == 6) {
                    changePassword.verifyingDialog.show();
                    ChangePasswordVerifyOtpRequest changePasswordVerifyOtpRequest = new ChangePasswordVerifyOtpRequest();
                    changePasswordVerifyOtpRequest.setUserName(changePassword.userNameView.getText().toString().trim());
                    changePasswordVerifyOtpRequest.setVersion(changePassword.appVersion);
                    changePasswordVerifyOtpRequest.setMobileNumber(changePassword.mobileField.getText().toString().trim());
                    changePasswordVerifyOtpRequest.setModule("OTP VERIFICATION");
                    changePasswordVerifyOtpRequest.setApplication(changePassword.getString(R.string.otp_app_name));
                    changePasswordVerifyOtpRequest.setOtp(changePassword.otpField.getText().toString().trim());
                    if (Utils.isNetworkConnected(changePassword)) {
                        try {
                            // Callback action 0 handles the verification reply.
                            ApiClient.getInstance().getApiService().otpVerify(changePasswordVerifyOtpRequest).enqueue(new ChangePasswordCallback(changePassword, 0));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            changePassword.verifyingDialog.dismiss();
                            Utils.showDialogForContext(changePassword, changePassword.getString(R.string.Something_went_wrong_Please_Try_again));
                            return;
                        }
                    } else {
                        changePassword.verifyingDialog.dismiss();
                        Toast.makeText(changePassword.getApplicationContext(), changePassword.getResources().getString(R.string.Password_cant_be_changed_if_not_connected_to_internet), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    TextView otpView = changePassword.otpField;
                    // Empty input, or untrimmed text of six characters that trims shorter (such as
                    // " 12345"), gets the plain enter-OTP message. Any other wrong length, such as
                    // "123", keeps the six-digit message.
                    if (changePassword.otpField.getText().toString().length() <= 0 || changePassword.otpField.getText().toString().length() == 6) {
                        otpErrorMessage = R.string.please_enter_otp;
                    }
                    otpView.setError(changePassword.getString(otpErrorMessage));
                    return;
                }
            case 2:
                changePassword.savedText = changePassword.userNameView.getText().toString().trim();
                // Unlike action 0, the mobile copy is trimmed here, and neither the mobile pattern
                // nor the user-name check is repeated.
                changePassword.mobileNumber = AttendanceUtils.getTrimmedText(changePassword.mobileField);
                changePassword.firstName = AttendanceUtils.getTrimmedText(changePassword.firstNameField);
                changePassword.lastName = AttendanceUtils.getTrimmedText(changePassword.lastNameField);
                changePassword.email = AttendanceUtils.getTrimmedText(changePassword.emailField);
                changePassword.dateOfBirth = changePassword.dobField.getText().toString();
                changePassword.secretQuestion = changePassword.secretQuestionSpinner.getSelectedItem().toString();
                changePassword.secretAnswer = AttendanceUtils.getTrimmedText(changePassword.secretAnswerField);
                changePassword.newPassword = changePassword.newPasswordField.getText().toString();
                changePassword.confirmPassword = changePassword.confirmPasswordField.getText().toString();
                // The OTP length is tested only after validateFields passes, so an OTP error never
                // shows alongside field errors from the same tap.
                if (ChangePassword.validateFields(changePassword)) {
                    if (AttendanceUtils.trimmedTextLength(changePassword.otpField) == 6) {
                        // This step uses progressDialog, not verifyingDialog, so its failure paths
                        // dismiss progressDialog.
                        changePassword.progressDialog.show();
                        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
                        // The secret answer (trimmed) and the new password (untrimmed) are sent
                        // only after passing through sha512Hex; the confirm-password copy is not
                        // sent.
                        String hashedAnswer = changePassword.sha512Hex(changePassword.secretAnswerField.getText().toString().trim());
                        String hashedPassword = changePassword.sha512Hex(changePassword.newPasswordField.getText().toString());
                        changePasswordRequest.setUserName(changePassword.userNameView.getText().toString().trim());
                        changePasswordRequest.setModule("CHANGE_PASSWORD");
                        changePasswordRequest.setApplication(changePassword.getString(R.string.otp_app_name));
                        changePasswordRequest.setVersion(changePassword.appVersion);
                        changePasswordRequest.setFirstName(changePassword.firstNameField.getText().toString().trim());
                        changePasswordRequest.setLastName(changePassword.lastNameField.getText().toString().trim());
                        // The mobile number goes out untrimmed in this request, unlike in the OTP
                        // requests.
                        changePasswordRequest.setMobileNumber(changePassword.mobileField.getText().toString());
                        changePasswordRequest.setEmailId(changePassword.emailField.getText().toString().trim());
                        changePasswordRequest.setDateOfBirth(changePassword.dobField.getText().toString());
                        changePasswordRequest.setSecretQuestion(changePassword.secretQuestionSpinner.getSelectedItem().toString());
                        changePasswordRequest.setSecretAnswer(hashedAnswer);
                        changePasswordRequest.setNewPassword(hashedPassword);
                        changePasswordRequest.setOtp(changePassword.otpField.getText().toString().trim());
                        new Gson().toJson(changePasswordRequest);
                        if (Utils.isNetworkConnected(changePassword)) {
                            try {
                                // Callback action 2 handles the change reply.
                                ApiClient.getInstance().getApiService().changePasswordRequest(changePasswordRequest).enqueue(new ChangePasswordCallback(changePassword, 2));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                changePassword.progressDialog.dismiss();
                                Utils.showDialogForContext(changePassword, changePassword.getString(R.string.Something_went_wrong_Please_Try_again));
                                return;
                            }
                        } else {
                            changePassword.progressDialog.dismiss();
                            Toast.makeText(changePassword.getApplicationContext(), changePassword.getResources().getString(R.string.Password_cant_be_changed_if_not_connected_to_internet), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        TextView otpView = changePassword.otpField;
                        if (changePassword.otpField.getText().toString().length() <= 0 || changePassword.otpField.getText().toString().length() == 6) {
                            otpErrorMessage = R.string.please_enter_otp;
                        }
                        otpView.setError(changePassword.getString(otpErrorMessage));
                        return;
                    }
                } else {
                    return;
                }
            // Any action other than 0, 1 or 2 acts as the back button.
            default:
                changePassword.onBackPressed();
                return;
        }
    }
}
