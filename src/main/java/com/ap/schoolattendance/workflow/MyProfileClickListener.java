/*
 * Handles the three buttons of MyProfileActivity, chosen by the action code: 0 toggles edit mode,
 * 1 goes back, and any other code drives the save button as a two-step flow keyed on its label. At
 * "Send OTP" the edited fields are copied into the activity's snapshot fields and validated in a
 * fixed order. They are then compared with the saved profile and, if anything changed, an OTP
 * request is queued with MyProfileCallback code 2. At "Update Details" the snapshot and the
 * entered OTP are sent as an update with MyProfileCallback code 0, with the secret answer passed
 * through the activity's sha512Hex. The activity's progress dialog is shown before each request
 * and dismissed here on every local failure.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.beans.UpdateProfileRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.Calendar;

import app.dialogs.TypedHolder;
import app.network.ApiClient;

public final class MyProfileClickListener implements View.OnClickListener {
    public final int action;
    public final MyProfileActivity activity;

    public MyProfileClickListener(MyProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Reads and writes the activity's fields directly, so all state lives in MyProfileActivity and
     * this listener holds none beyond the action code.
     */
    @Override
    public final void onClick(View view) {
        MyProfileActivity activity = this.activity;
        switch (action) {
            case 0:
                // isEditMode is the only toggle state. Entering edit mode swaps the icon to
                // cancel, enables the fields and replaces the read-only question text with a
                // spinner.
                if (!activity.isEditMode) {
                    activity.editButton.setBackgroundResource(R.drawable.ic_baseline_cancel_24);
                    activity.isEditMode = true;
                    activity.mobileNumberField.setEnabled(true);
                    activity.mobileNumberField.setBackgroundResource(R.drawable.myprofile_edittext_bg);
                    activity.firstNameField.setEnabled(true);
                    activity.firstNameField.setBackgroundResource(R.drawable.myprofile_edittext_bg);
                    activity.lastNameField.setEnabled(true);
                    activity.lastNameField.setBackgroundResource(R.drawable.myprofile_edittext_bg);
                    activity.emailField.setEnabled(true);
                    activity.emailField.setBackgroundResource(R.drawable.myprofile_edittext_bg);
                    activity.dobView.setEnabled(true);
                    activity.secretQuestionView.setVisibility(View.GONE);
                    activity.secretQuestionSpinner.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.secret_questions));
                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    activity.secretQuestionSpinner.setAdapter(adapter);
                    // The spinner entries come from R.array.secret_questions while the match is
                    // searched in activity.secretQuestions, so positions only line up if both hold
                    // the questions in the same order. With several matches the last one wins;
                    // with none, the adapter's initial selection stays.
                    for (int i = 0; i < activity.secretQuestions.length; i++) {
                        if (activity.savedSecretQuestion.equalsIgnoreCase(activity.secretQuestions[i])) {
                            activity.secretQuestionSpinner.setSelection(i);
                        }
                    }
                    // Resetting the label to "Send OTP" restarts the save flow at its first step
                    // and hides the OTP and answer inputs, so each edit session must request a
                    // fresh OTP.
                    activity.sendOtpButton.setText("Send OTP");
                    activity.sendOtpButton.setVisibility(View.VISIBLE);
                    activity.otpLayout.setVisibility(View.GONE);
                    activity.secretAnswerLayout.setVisibility(View.GONE);
                    activity.secretAnswerField.setText("");
                    return;
                }
                // Leaving edit mode throws edits away by writing the saved values back into the
                // fields; the snapshot fields filled on "Send OTP" are left as they are.
                activity.editButton.setBackgroundResource(R.drawable.ic_baseline_edit_24);
                activity.isEditMode = false;
                activity.mobileNumberField.setEnabled(false);
                activity.mobileNumberField.setBackground(null);
                activity.firstNameField.setEnabled(false);
                activity.firstNameField.setBackground(null);
                activity.lastNameField.setEnabled(false);
                activity.lastNameField.setBackground(null);
                activity.emailField.setEnabled(false);
                activity.emailField.setBackground(null);
                activity.dobView.setEnabled(false);
                activity.secretQuestionView.setVisibility(View.VISIBLE);
                activity.secretQuestionView.setEnabled(false);
                activity.mobileNumberField.setText(activity.savedMobileNumber);
                activity.firstNameField.setText(activity.savedFirstName);
                activity.lastNameField.setText(activity.savedLastName);
                activity.emailField.setText(activity.savedEmailId);
                activity.dobView.setText(activity.savedDateOfBirth);
                activity.secretQuestionView.setText(activity.savedSecretQuestion);
                activity.secretQuestionSpinner.setVisibility(View.GONE);
                activity.secretAnswerField.setText("");
                activity.secretAnswerLayout.setVisibility(View.GONE);
                activity.sendOtpButton.setVisibility(View.GONE);
                activity.otpLayout.setVisibility(View.GONE);
                return;
            case 1:
                activity.onBackPressed();
                return;
            default:
                // The button label acts as the flow's state: only "Send OTP" and "Update Details"
                // (compared ignoring case) do anything, and any other label makes the click a
                // no-op.
                if (activity.sendOtpButton.getText().toString().equalsIgnoreCase("Send OTP")) {
                    // The snapshot is taken before validation, so it is overwritten on every press
                    // even when a check then fails.
                    activity.mobileNumber = AttendanceUtils.getTrimmedText(activity.mobileNumberField);
                    activity.firstName = AttendanceUtils.getTrimmedText(activity.firstNameField);
                    activity.lastName = AttendanceUtils.getTrimmedText(activity.lastNameField);
                    activity.emailId = AttendanceUtils.getTrimmedText(activity.emailField);
                    activity.dateOfBirth = activity.dobView.getText().toString().trim();
                    activity.secretQuestion = activity.secretQuestionSpinner.getSelectedItem().toString();
                    activity.secretAnswer = AttendanceUtils.getTrimmedText(activity.secretAnswerField);
                    String dob = activity.dateOfBirth;
                    Calendar dobCal = Calendar.getInstance();
                    Calendar today = Calendar.getInstance();
                    // Date of birth is day, month, year separated by "-" or "/"
                    String[] dateParts = new String[0];
                    if (dob.contains("-")) {
                        dateParts = dob.split("-");
                    } else if (dob.contains("/")) {
                        dateParts = dob.split("/");
                    }
                    // Age stays 0 when the date has no "-" or "/" or fewer than three parts, which
                    // then fails the 18 to 62 check. For example "2000" yields no parts and gets
                    // the age message.
                    int age = 0;
                    if (dateParts.length >= 3) {
                        // Calendar months are zero-based
                        dobCal.set(Integer.parseInt(dateParts[2]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[0]));
                        int year = today.get(Calendar.YEAR);
                        age = year - dobCal.get(Calendar.YEAR);
                        // The age drops by one year when today's month and day come before the
                        // birthday's. Example: born 15-08-2000 and checked on 10-03-2024 gives
                        // 2024 - 2000 = 24, then 23.
                        if (today.get(Calendar.MONTH) < dobCal.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dobCal.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dobCal.get(Calendar.DAY_OF_MONTH))) {
                            age--;
                        }
                    }
                    // A number whose digits are all the same is rejected even if it fits the pattern
                    boolean sameDigits = true;
                    // Starts at index 1 and compares each digit with the first. For a length of 0
                    // or 1 the flag stays true, but those inputs are already rejected by the
                    // checks below.
                    for (int i = 1; i < activity.mobileNumber.length(); i++) {
                        if (activity.mobileNumber.charAt(i) != activity.mobileNumber.charAt(0)) {
                            sameDigits = false;
                            break;
                        }
                    }
                    // Only the first failing check reports an error, in the order written, and
                    // valid becomes true only when every check passes.
                    boolean valid = false;
                    if (activity.mobileNumber.length() == 0) {
                        activity.mobileNumberField.setError(activity.getString(R.string.Please_enter_mobile_number));
                    } else if (!activity.mobileNumber.matches("[6-9][0-9]{9}$") || sameDigits) {
                        activity.mobileNumberField.setError(activity.getString(R.string.Invalid_mobile_number));
                    } else if (activity.firstName.length() == 0) {
                        activity.firstNameField.setError(activity.getString(R.string.Please_enter_first_name));
                    } else if (!activity.firstName.matches("^[a-zA-Z ]+$")) {
                        activity.firstNameField.setError(activity.getString(R.string.First_name_should_contain_only_alphabets));
                    } else if (activity.lastName.length() == 0) {
                        activity.lastNameField.setError(activity.getString(R.string.please_enter_last_name));
                    } else if (!activity.lastName.matches("^[a-zA-Z ]+$")) {
                        activity.lastNameField.setError(activity.getString(R.string.Last_name_should_contain_only_alphabets));
                    } else if (activity.emailId.length() == 0) {
                        activity.emailField.setError(activity.getString(R.string.Please_enter_emailId));
                    } else if (!activity.emailId.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        activity.emailField.setError(activity.getString(R.string.Email_is_not_in_proper_format));
                    } else if (activity.dateOfBirth.length() == 0) {
                        Utils.showDialogForContext(activity, activity.getString(R.string.please_select_date_of_birth));
                    } else if (age < 18 || age > 62) {
                        Utils.showDialogForContext(activity, activity.getString(R.string.age_between_15_60));
                    } else if (activity.secretQuestion.equals(activity.getString(R.string.Select_a_secret_question))) {
                        Utils.showDialogForContext(activity, activity.getString(R.string.Please_select_a_secret_question));
                    } else if (activity.secretAnswer.length() <= 0) {
                        activity.secretAnswerField.setError(activity.getString(R.string.Please_enter_secret_answer));
                    } else if (!activity.secretAnswer.matches("^[a-zA-Z ]+$")) {
                        activity.secretAnswerField.setError(activity.getString(R.string.Secret_Answer_should_contain_only_alphabets));
                    } else {
                        valid = true;
                    }
                    if (valid) {
                        // Fields are compared ignoring case, so changing only letter case counts
                        // as no change. The answer is compared, as its sha512Hex against
                        // secretAnswerHash, only when the saved question equals
                        // secretQuestionOnRecord; otherwise any answer counts as unchanged.
                        // Example: all fields are equal and the saved question matches the one on
                        // record, but the typed answer hashes to a different value, so unchanged
                        // is false and an OTP is requested.
                        boolean unchanged = activity.savedMobileNumber.equalsIgnoreCase(activity.mobileNumber)
                                && activity.savedFirstName.equalsIgnoreCase(activity.firstName)
                                && activity.savedLastName.equalsIgnoreCase(activity.lastName)
                                && activity.savedEmailId.equalsIgnoreCase(activity.emailId)
                                && activity.savedDateOfBirth.equalsIgnoreCase(activity.dateOfBirth)
                                && activity.savedSecretQuestion.equalsIgnoreCase(activity.secretQuestion)
                                && (!activity.savedSecretQuestion.equalsIgnoreCase(activity.secretQuestionOnRecord)
                                || activity.secretAnswerHash.equalsIgnoreCase(activity.sha512Hex(activity.secretAnswer)));
                        if (!unchanged) {
                            // Shown before the network check; each local failure path below
                            // dismisses it again.
                            activity.progressDialog.show();
                            ChangePasswordGetOtpRequest getOtpRequest = new ChangePasswordGetOtpRequest();
                            getOtpRequest.setUserName(GlobalDeclarations.user_name);
                            getOtpRequest.setVersion(activity.appVersionName);
                            getOtpRequest.setModule("SEND OTP");
                            getOtpRequest.setApplication(activity.getString(R.string.otp_app_name));
                            getOtpRequest.setMobileNumber(activity.mobileNumberField.getText().toString().trim());
                            getOtpRequest.setModuleType("Update Profile");
                            getOtpRequest.setSessionId(GlobalDeclarations.sessionId);
                            new Gson().toJson(getOtpRequest);
                            if (Utils.isNetworkConnected(activity)) {
                                try {
                                    // The catch covers only errors thrown while building or
                                    // queuing the call; the response itself is handled by
                                    // MyProfileCallback with code 2.
                                    ApiClient.getInstance().getApiService().otpValidate(getOtpRequest).enqueue(new MyProfileCallback(activity, 2));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    activity.progressDialog.dismiss();
                                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                                }
                            } else {
                                // Offline, no request is made and the flow stays at "Send OTP".
                                activity.progressDialog.dismiss();
                                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            new TypedHolder(11);
                            // No change: a single-button alert is shown, with "no" hidden and
                            // "yes" wired to DialogButtonClickListener code 7. The view returned
                            // by setBackgroundAndFindView is the dialog's R.id.yes view.
                            Dialog dialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.No_changes_are_made));
                            View yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                            ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            yesButton.setOnClickListener(new DialogButtonClickListener(dialog, 7));
                        }
                    }
                } else if (activity.sendOtpButton.getText().toString().equalsIgnoreCase("Update Details")) {
                    // Accepts an OTP of exactly 6 characters as counted by trimmedTextLength;
                    // otherwise the raw text's length picks the error. So "123" or three spaces
                    // get the 6-digit message, and an empty field gets "Please enter OTP".
                    if (AttendanceUtils.trimmedTextLength(activity.otpField) == 6) {
                        activity.progressDialog.setMessage("Updating...");
                        activity.progressDialog.show();
                        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
                        // Only the sha512Hex result is sent for the secret answer, computed from
                        // the answer snapshot taken at "Send OTP".
                        String sha512Hex = activity.sha512Hex(activity.secretAnswer);
                        updateProfileRequest.setUserName(GlobalDeclarations.user_name);
                        updateProfileRequest.setModule("UPDATE_PROFILE");
                        updateProfileRequest.setVersion(activity.appVersionName);
                        updateProfileRequest.setFirstName(activity.firstName);
                        updateProfileRequest.setLastName(activity.lastName);
                        // The values checked when the OTP was sent are submitted, so any edit
                        // made to the fields after that is not used.
                        updateProfileRequest.setMobileNumber(activity.mobileNumber);
                        updateProfileRequest.setEmailId(activity.emailId);
                        updateProfileRequest.setDateOfBirth(activity.dateOfBirth);
                        updateProfileRequest.setSecretQuestion(activity.secretQuestion);
                        updateProfileRequest.setSecretAnswer(sha512Hex);
                        // The OTP is the only value read from a field at this step.
                        updateProfileRequest.setOtp(activity.otpField.getText().toString().trim());
                        updateProfileRequest.setSessionId(GlobalDeclarations.sessionId);
                        updateProfileRequest.setApplication(activity.getString(R.string.otp_app_name));
                        new Gson().toJson(updateProfileRequest);
                        if (Utils.isNetworkConnected(activity)) {
                            try {
                                // The response is handled by MyProfileCallback with code 0; the
                                // catch only covers errors raised while queuing.
                                ApiClient.getInstance().getApiService().updateProfileRequest(updateProfileRequest).enqueue(new MyProfileCallback(activity, 0));
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                                activity.progressDialog.dismiss();
                                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                            }
                        } else {
                            activity.progressDialog.dismiss();
                            // Offline, nothing is sent and the label stays "Update Details", so
                            // the same OTP can be submitted again once connected.
                            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.no_internet_change_pwd_1), Toast.LENGTH_SHORT).show();
                        }
                    } else if (activity.otpField.getText().toString().length() > 0 && activity.otpField.getText().toString().length() != 6) {
                        activity.otpField.setError("Please enter 6 digits of OTP");
                    } else {
                        activity.otpField.setError("Please enter OTP");
                    }
                }
                return;
        }
    }
}
