/*
 * Clears the validation error on a StudentMobileNoCaptureActivity input as soon as its text is
 * edited. Mode 0 watches the student ID field, and any other mode watches the mobile number field.
 */
package com.ap.schoolattendance.workflow;

import android.text.Editable;
import android.text.TextWatcher;

public final class StudentMobileNoTextWatcher implements TextWatcher {
    public final int mode;
    public final StudentMobileNoCaptureActivity activity;

    public final void afterTextChanged(Editable editable) {
        switch (mode){
            case 0:
                this.activity.studentIdLayout.setError(null);
                break;
            default:
                this.activity.mobileLayout.setError(null);
        }

    }

    /**
     * The other two TextWatcher callbacks do nothing; only afterTextChanged acts.
     */
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public StudentMobileNoTextWatcher(StudentMobileNoCaptureActivity studentMobileNoCaptureActivity, int mode) {
        this.mode = mode;
        this.activity = studentMobileNoCaptureActivity;
    }
}
