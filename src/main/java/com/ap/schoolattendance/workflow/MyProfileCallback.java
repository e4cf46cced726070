/*
 * Retrofit callback for MyProfileActivity whose mode picks the reply it handles: mode 0 is the
 * result of saving the profile, mode 1 the loaded profile, and any other mode the reply whose
 * success opens OTP entry. Loading copies the server's fields into the activity's saved values and
 * into its form. A successful default-mode reply locks the form, shows OTP entry, relabels the
 * send button "Update Details" and starts SMS user consent. A successful mode 0 reply stores the
 * activity's current field values, encrypted, in shared preferences, hides the OTP controls and
 * sets the button back to "Send OTP". Every mode maps "205" and "302" to the dismiss and retry
 * dialogs, and other outcomes to a message.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.ChangePasswordResponse;
import com.ap.schoolattendance.beans.MyProfileResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import app.dialogs.TypedHolder;
import app.listeners.DispatchClickListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

public final class MyProfileCallback implements Callback {
    public final int mode;
    public final MyProfileActivity activity;

    public MyProfileCallback(MyProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // The message id starts as please_connect_to_internet. A SocketTimeoutException, tested
        // first because it is an IOException subclass, switches it to connection_time_out, and any
        // throwable that is not an IOException switches it to please_wait_for_some_time.
        int i = R.string.please_connect_to_internet;
        MyProfileActivity myProfileActivity;
        switch (this.mode) {
            case 0:
                // Mode 0 dismisses the progress dialog with no null check, so the dialog must
                // already exist when this callback runs.
                this.activity.progressDialog.dismiss();
                if (th instanceof SocketTimeoutException) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                // Example: a plain IOException keeps the initial please_connect_to_internet id,
                // and that string is passed to showDialogForContext.
                Utils.showDialogForContext(this.activity, this.activity.getString(i));
                return;
            // Mode 1, the profile load, guards the dismiss and reports through
            // showDialogWithCallback with true as the last argument, matching its response errors.
            case 1:
                MyProfileActivity myProfileActivity2 = this.activity;
                if (myProfileActivity2.progressDialog != null && myProfileActivity2.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    myProfileActivity = this.activity;
                    myProfileActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else if (th instanceof IOException) {
                    myProfileActivity = this.activity;
                    myProfileActivity.getString(R.string.app_name);
                } else {
                    myProfileActivity = this.activity;
                    myProfileActivity.getString(R.string.app_name);
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(myProfileActivity, myProfileActivity.getString(i), true);
                return;
            // Any other mode repeats mode 0's failure handling exactly.
            default:
                this.activity.progressDialog.dismiss();
                if (th instanceof SocketTimeoutException) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(this.activity, this.activity.getString(i));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            // Mode 0, the save result. The progress dialog is dismissed up front, so every outcome
            // below already has it closed.
            case 0:
                this.activity.progressDialog.dismiss();
                new ChangePasswordResponse();
                ChangePasswordResponse changePasswordResponse2 = (ChangePasswordResponse) response.body();
                // Only a non-null body whose code equals "200", ignoring case, reaches the
                // preference writes. Calling equalsIgnoreCase on the literal means a null code
                // simply compares false.
                if (changePasswordResponse2 == null || !"200".equalsIgnoreCase(changePasswordResponse2.getResponseCode())) {
                    if (changePasswordResponse2 == null || changePasswordResponse2.getResponseCode() == null || !changePasswordResponse2.getResponseCode().equalsIgnoreCase("205")) {
                        // response.body() returns the same object held in changePasswordResponse2;
                        // it is read again here for the "302" check.
                        if (response.body() == null || !"302".equalsIgnoreCase(((ChangePasswordResponse) response.body()).getResponseCode())) {
                            // For a null body the unknown-error text is shown; otherwise the
                            // server's message is shown, whatever the code.
                            Utils.showDialogForContext(this.activity, changePasswordResponse2 == null ? this.activity.getString(R.string.unknown_error_occurred) : changePasswordResponse2.getResponseMessage());
                            return;
                        } else {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogRetry(this.activity, ((ChangePasswordResponse) response.body()).getResponseMessage());
                            return;
                        }
                    }
                    // Code "205" sends the server message to showDialogDismiss.
                    Utils.showDialogDismiss(this.activity, changePasswordResponse2.getResponseMessage());
                    return;
                }
                // The shared globals are pointed at the named preferences file in private mode
                // before anything is written.
                GlobalDeclarations.preferences = this.activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                // The stored values come from the activity's current fields, not from the saved*
                // copies filled when the profile was loaded. Each one passes through
                // Encrypt.encrypt before it is put.
                GlobalDeclarations.editor.putString("mobileNumber", Encrypt.encrypt(this.activity.mobileNumber));
                GlobalDeclarations.editor.putString("firstName", Encrypt.encrypt(this.activity.firstName));
                GlobalDeclarations.editor.putString("lastName", Encrypt.encrypt(this.activity.lastName));
                GlobalDeclarations.editor.putString("emailId", Encrypt.encrypt(this.activity.emailId));
                GlobalDeclarations.editor.putString("dob", Encrypt.encrypt(this.activity.dateOfBirth));
                GlobalDeclarations.editor.putString("secretQuestion", Encrypt.encrypt(this.activity.secretQuestion));
                GlobalDeclarations.editor.putString("secretAnswer", Encrypt.encrypt(this.activity.secretAnswer));
                // commit() writes all seven values in one synchronous batch and blocks the calling
                // thread until they are written.
                GlobalDeclarations.editor.commit();
                // These steps reverse what the default-mode success path shows: the OTP layout is
                // hidden again and the button label it changed is set back to "Send OTP".
                this.activity.otpLayout.setVisibility(View.GONE);
                this.activity.sendOtpButton.setText("Send OTP");
                this.activity.sendOtpButton.setVisibility(View.GONE);
                this.activity.secretAnswerLayout.setVisibility(View.GONE);
                new TypedHolder(11);
                // The success alert shows fixed text rather than the server message. Its no button
                // is hidden, and yes gets a DispatchClickListener made with this callback and mode
                // 19.
                Dialog showCustomAlert = TypedHolder.showCustomAlert(this.activity, "Data updated successfully");
                Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
                ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                button.setOnClickListener(new DispatchClickListener(this, 19));
                return;
            // Mode 1, the profile load. Here the dismiss is guarded, and it happens before the
            // reply is parsed.
            case 1:
                MyProfileActivity myProfileActivity = this.activity;
                if (myProfileActivity.progressDialog != null && myProfileActivity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    String string;
                    // A null body, a null code and an empty code are all treated as an unknown
                    // error.
                    if (response.body() == null || ((MyProfileResponse) response.body()).getResponseCode() == null || ((MyProfileResponse) response.body()).getResponseCode().equalsIgnoreCase("")) {
                        string = this.activity.getString(R.string.app_name);
                        string = this.activity.getString(R.string.unknown_error_occurred);
                    } else if (((MyProfileResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        // Each server value is kept in the activity's saved* fields and also
                        // written into the form below.
                        this.activity.savedMobileNumber = ((MyProfileResponse) response.body()).getMobileNumber();
                        this.activity.savedFirstName = ((MyProfileResponse) response.body()).getFirstName();
                        this.activity.savedLastName = ((MyProfileResponse) response.body()).getLastName();
                        this.activity.savedEmailId = ((MyProfileResponse) response.body()).getEmailID();
                        this.activity.savedDateOfBirth = ((MyProfileResponse) response.body()).getDob();
                        this.activity.savedSecretQuestion = ((MyProfileResponse) response.body()).getSecretQues();
                        // The secret answer is kept in secretAnswerHash and is not placed into any
                        // form field here.
                        this.activity.secretAnswerHash = ((MyProfileResponse) response.body()).getSecretAns();
                        // secretQuestionOnRecord starts out equal to the question just loaded.
                        this.activity.secretQuestionOnRecord = this.activity.savedSecretQuestion;
                        // The reporting officer name comes from the shared GlobalDeclarations
                        // value, not from this response; an empty name hides that row, and any
                        // other name is shown in it.
                        this.activity.reportingOfficerName = GlobalDeclarations.reportingOfficerName;
                        if (this.activity.reportingOfficerName.equalsIgnoreCase("")) {
                            this.activity.reportingOfficerLayout.setVisibility(View.GONE);
                        } else {
                            this.activity.reportingOfficerLayout.setVisibility(View.VISIBLE);
                            this.activity.reportingOfficerNameView.setText(this.activity.reportingOfficerName);
                        }
                        this.activity.mobileNumberField.setText(this.activity.savedMobileNumber);
                        this.activity.firstNameField.setText(this.activity.savedFirstName);
                        this.activity.lastNameField.setText(this.activity.savedLastName);
                        this.activity.emailField.setText(this.activity.savedEmailId);
                        this.activity.dobView.setText(this.activity.savedDateOfBirth);
                        this.activity.secretQuestionView.setText(this.activity.savedSecretQuestion);
                        return;
                    } else if (response.body() != null && ((MyProfileResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(this.activity, ((MyProfileResponse) response.body()).getResponseMessage());
                        return;
                    } else if (response.body() != null && ((MyProfileResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogRetry(this.activity, ((MyProfileResponse) response.body()).getResponseMessage());
                        return;
                    } else if (response.body() != null && ((MyProfileResponse) response.body()).getResponseMessage() != null) {
                        string = this.activity.getString(R.string.app_name);
                        string = ((MyProfileResponse) response.body()).getResponseMessage();
                    } else {
                        string = this.activity.getString(R.string.app_name);
                        string = this.activity.getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(this.activity, string, true);
                    return;
                } catch (Exception e) {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Default mode, the reply that unlocks OTP entry. As in mode 0, the progress dialog is
            // dismissed without a check.
            default:
                this.activity.progressDialog.dismiss();
                new ChangePasswordGetOtpResponse();
                ChangePasswordGetOtpResponse changePasswordGetOtpResponse2 = (ChangePasswordGetOtpResponse) response.body();
                // Here "302" is checked before "205". A code can match only one of them, so this
                // order does not change the outcome.
                if (changePasswordGetOtpResponse2 == null || !"200".equalsIgnoreCase(changePasswordGetOtpResponse2.getResponseCode())) {
                    if (response.body() == null || !"302".equalsIgnoreCase(((ChangePasswordGetOtpResponse) response.body()).getResponseCode())) {
                        if (changePasswordGetOtpResponse2 == null || changePasswordGetOtpResponse2.getResponseCode() == null || !changePasswordGetOtpResponse2.getResponseCode().equalsIgnoreCase("205")) {
                            // For a null body the unknown-error text is shown; otherwise the
                            // server message is shown, whatever the code.
                            Utils.showDialogForContext(this.activity, changePasswordGetOtpResponse2 != null ? changePasswordGetOtpResponse2.getResponseMessage() : this.activity.getString(R.string.unknown_error_occurred));
                            return;
                        } else {
                            Utils.showDialogDismiss(this.activity, changePasswordGetOtpResponse2.getResponseMessage());
                            return;
                        }
                    }
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogRetry(this.activity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage());
                    return;
                }
                // On success the form is locked: edit mode is cleared, the edit icon is restored,
                // and each text field is disabled with its background removed.
                this.activity.editButton.setBackgroundResource(R.drawable.ic_baseline_edit_24);
                this.activity.isEditMode = false;
                this.activity.mobileNumberField.setEnabled(false);
                this.activity.mobileNumberField.setBackground(null);
                this.activity.firstNameField.setEnabled(false);
                this.activity.firstNameField.setBackground(null);
                this.activity.lastNameField.setEnabled(false);
                this.activity.lastNameField.setBackground(null);
                this.activity.emailField.setEnabled(false);
                this.activity.emailField.setBackground(null);
                this.activity.dobView.setEnabled(false);
                // The read-only question view replaces the spinner and shows the activity's
                // secretQuestion value.
                this.activity.secretQuestionView.setVisibility(View.VISIBLE);
                this.activity.secretQuestionView.setText(this.activity.secretQuestion);
                this.activity.secretQuestionSpinner.setVisibility(View.GONE);
                this.activity.secretAnswerField.setEnabled(false);
                // OTP entry is shown with an empty field, and the button is relabelled "Update
                // Details"; the mode 0 success path sets both back.
                this.activity.otpLayout.setVisibility(View.VISIBLE);
                this.activity.otpField.setText("");
                this.activity.sendOtpButton.setText("Update Details");
                // Starts the SMS User Consent flow with a null sender, so messages from any sender
                // can be offered. ProfileResultListener handles both the success and the failure of starting
                // it.
                Task task = SmsRetriever.getClient(this.activity).startSmsUserConsent(null);
                task.addOnSuccessListener(new ProfileResultListener(this.activity));
                task.addOnFailureListener(new ProfileResultListener(this.activity));
                return;
        }
    }
}
