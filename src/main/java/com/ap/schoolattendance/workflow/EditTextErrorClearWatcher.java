/*
 * Clears the validation error on one input layout of the learning-progress screen each time the
 * user finishes an edit of its text; fieldIndex is fixed per instance, so each field needs its own
 * watcher.
 */
package com.ap.schoolattendance.workflow;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextErrorClearWatcher implements TextWatcher {
    public final int fieldIndex;
    public final ByjusLearningProgressActivity activity;

    public EditTextErrorClearWatcher(ByjusLearningProgressActivity activity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ByjusLearningProgressActivity activity = this.activity;
        // Indexes 0 to 2 map to overall learn time, subscription id and level; any other value,
        // not just 3, falls to the barcode layout.
        switch (this.fieldIndex) {
            case 0:
                activity.overallLearnTimeLayout.setError(null);
                return;
            case 1:
                activity.subscriptionIdLayout.setError(null);
                return;
            case 2:
                activity.levelLayout.setError(null);
                return;
            default:
                activity.barcodeScannerLayout.setError(null);
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
