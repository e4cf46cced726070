/*
 * Handles clicks on the change-password screen, with one listener class serving two buttons told
 * apart by the kind given at construction. Kind 0 only goes back. Any other kind checks the old,
 * new and confirm fields of the MenuChangePassword activity and writes errors onto those fields.
 * Only when every check passes does it build an UpdatePasswordRequest from the activity's
 * hashSha512 results for the new and old field texts, the global user name, the session id and the
 * version name. The request is queued through the shared ApiClient, and its reply goes to a
 * ResponseCallback bound to the same activity. The progress dialog shown before queuing is
 * dismissed here only on the offline and exception paths.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.UpdatePasswordRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;
import app.response.ResponseCallback;

public final class CalriNexViewHolder implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means back, and every other value means validate and submit.
     */
    public final int kind;
    public final MenuChangePassword target;

    public CalriNexViewHolder(MenuChangePassword menuChangePassword, int kind) {
        this.kind = kind;
        target = menuChangePassword;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        MenuChangePassword menuChangePassword = target;
        switch (action) {
            case 0:
                menuChangePassword.onBackPressed();
                return;
            default:
                // pendingPassword gets the trimmed text of the new password field, and
                // draftPassword that of the confirm field. Every check below reads these copies.
                menuChangePassword.pendingPassword = AttendanceUtils.getTrimmedText(menuChangePassword.newPasswordInput);
                menuChangePassword.draftPassword = AttendanceUtils.getTrimmedText(menuChangePassword.confirmPasswordInput);
                // An empty old-password field stops the whole check. No other field is validated
                // or cleared, so errors already shown on the new and confirm fields stay as they
                // were.
                if (menuChangePassword.oldPasswordInput.getText().toString().equalsIgnoreCase("")) {
                    menuChangePassword.oldPasswordInput.setError(menuChangePassword.getString(R.string.Please_enter_the_old_password));
                } else {
                    int length = menuChangePassword.pendingPassword.length();
                    // isValid stays 0 unless the confirm field is non-empty and equals the new
                    // password. It then takes newPasswordValid, so both conditions must hold
                    // before a request is sent.
                    int isValid = 0;
                    int newPasswordValid;
                    if (length <= 0) {
                        menuChangePassword.newPasswordInput.setError(menuChangePassword.getString(R.string.please_enter_new_password));
                        newPasswordValid = 0;
                    } else {
                        newPasswordValid = 1;
                        int hasMinLength;
                        // Each rule below sets a 0/1 flag and clears the field error when it is
                        // met. These clears are provisional, because the summary check after the
                        // last rule sets the final message.
                        if (menuChangePassword.pendingPassword.length() >= 8) {
                            menuChangePassword.newPasswordInput.setError(null);
                            hasMinLength = 1;
                        } else {
                            hasMinLength = 0;
                        }
                        int hasUpperCase;
                        if (menuChangePassword.pendingPassword.matches("(.*[A-Z].*)")) {
                            menuChangePassword.newPasswordInput.setError(null);
                            hasUpperCase = 1;
                        } else {
                            hasUpperCase = 0;
                        }
                        int hasLowerCase;
                        if (menuChangePassword.pendingPassword.matches("(.*[a-z].*)")) {
                            menuChangePassword.newPasswordInput.setError(null);
                            hasLowerCase = 1;
                        } else {
                            hasLowerCase = 0;
                        }
                        int hasDigit;
                        if (menuChangePassword.pendingPassword.matches("(.*[0-9].*)")) {
                            menuChangePassword.newPasswordInput.setError(null);
                            hasDigit = 1;
                        } else {
                            hasDigit = 0;
                        }
                        int hasSymbol;
                        if (menuChangePassword.pendingPassword.matches("^(?=.*[@#$%^&+=!*()]).*$")) {
                            menuChangePassword.newPasswordInput.setError(null);
                            hasSymbol = 1;
                        } else {
                            hasSymbol = 0;
                        }
                        // Only the first failed rule is reported, in the order length, upper case,
                        // lower case, digit, symbol. For example, abc fails length, upper case,
                        // digit and symbol but shows only the minimum-length message. Abcdefg1
                        // passes the first four rules and shows the symbol message.
                        if (hasMinLength != 0 && hasLowerCase != 0 && hasUpperCase != 0 && hasSymbol != 0 && hasDigit != 0) {
                            menuChangePassword.newPasswordInput.setError(null);
                        } else {
                            if (hasMinLength == 0) {
                                menuChangePassword.newPasswordInput.setError(menuChangePassword.getString(R.string.Minimum_length));
                            } else if (hasUpperCase == 0) {
                                menuChangePassword.newPasswordInput.setError(menuChangePassword.getString(R.string.uppercase));
                            } else if (hasLowerCase == 0) {
                                menuChangePassword.newPasswordInput.setError(menuChangePassword.getString(R.string.lower_case));
                            } else if (hasDigit == 0) {
                                menuChangePassword.newPasswordInput.setError(menuChangePassword.getString(R.string.min_one_number));
                            } else if (hasSymbol == 0) {
                                menuChangePassword.newPasswordInput.setError(menuChangePassword.getString(R.string.min_one_symbol));
                            }
                            newPasswordValid = 0;
                        }
                    }
                    // The confirm field is checked even when the new password failed, so both
                    // fields can show errors at once. An empty confirm field gets its own message
                    // before any comparison is made.
                    if (menuChangePassword.draftPassword.length() <= 0) {
                        menuChangePassword.confirmPasswordInput.setError(menuChangePassword.getString(R.string.old_new_));
                    } else if (menuChangePassword.draftPassword.equals(menuChangePassword.pendingPassword)) {
                        menuChangePassword.confirmPasswordInput.setError(null);
                        isValid = newPasswordValid;
                    } else {
                        menuChangePassword.confirmPasswordInput.setError(menuChangePassword.getString(R.string.mismatch_old_new_pass));
                    }
                    if (isValid != 0) {
                        // The dialog is shown before the network check, so the offline path and
                        // the exception path both dismiss it themselves. After a successful
                        // enqueue it is left showing here.
                        menuChangePassword.progressDialog.show();
                        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
                        updatePasswordRequest.setUserName(GlobalDeclarations.user_name);
                        updatePasswordRequest.setModule("UPDATE_PASSWORD");
                        updatePasswordRequest.setVersion(menuChangePassword.versionName);
                        String hashedNewPassword = menuChangePassword.hashSha512(menuChangePassword.newPasswordInput.getText().toString());
                        String hashedOldPassword = menuChangePassword.hashSha512(menuChangePassword.oldPasswordInput.getText().toString());
                        updatePasswordRequest.setNewPassword(hashedNewPassword);
                        updatePasswordRequest.setOldPassword(hashedOldPassword);
                        updatePasswordRequest.setSessionId(GlobalDeclarations.sessionId);
                        new Gson().toJson(updatePasswordRequest);
                        if (Utils.isNetworkConnected(menuChangePassword)) {
                            try {
                                // enqueue runs the call asynchronously, so onClick returns at
                                // once. Only exceptions thrown while building or queuing the call
                                // reach the catch below; network failures do not.
                                ApiClient.getInstance().getApiService().updatePassword(updatePasswordRequest).enqueue(new ResponseCallback(menuChangePassword, 15));
                            } catch (Exception e) {
                                e.printStackTrace();
                                menuChangePassword.progressDialog.dismiss();
                                Utils.showDialogForContext(menuChangePassword, menuChangePassword.getString(R.string.Something_went_wrong_Please_Try_again));
                            }
                        } else {
                            // Without a connection no request is made, and the dialog opened above
                            // is closed before the message appears.
                            menuChangePassword.progressDialog.dismiss();
                            Utils.showDialogForContext(menuChangePassword, menuChangePassword.getString(R.string.please_connect_to_internet));
                        }
                    }
                }
                return;
        }
    }
}
