/*
 * Watches the transfer quantity field and, in any mode other than 0, shows a warning dialog when
 * the typed whole number exceeds the activity's balanceInfra. Mode 0 leaves the text unchecked.
 */
package com.ap.schoolattendance.workflow;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

public final class TransferQuantityWatcher implements TextWatcher {

    public final InfraTransferSubmissionActivity activity;
    public final int mode;

    public TransferQuantityWatcher(InfraTransferSubmissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int count) {
        switch (mode) {

            case 0:
                break;
            default: {
                // An empty or null field is skipped, and the check runs again on every change.
                if (text != null && text.toString().length() > 0) {
                    try {
                        // For example, with balanceInfra at 10, typing "1" passes and then "12"
                        // triggers the dialog, while "10" passes because the comparison is
                        // strictly greater.
                        if (Integer.parseInt(text.toString()) > activity.balanceInfra) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, "Transfer quantity should not exceed balance quantity", false);
                        }
                    } catch (NumberFormatException e) {
                        // Incomplete or out-of-range input is left unchecked.
                    }
                }
            }
            break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
