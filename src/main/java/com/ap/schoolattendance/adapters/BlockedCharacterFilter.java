/*
 * Drops an edit whose whole inserted text, taken as one string, is in the adapter's
 * blockCharacterSet by returning "". Returning null keeps any other edit unchanged.
 */
package com.ap.schoolattendance.adapters;

import android.text.InputFilter;
import android.text.Spanned;

public final class BlockedCharacterFilter implements InputFilter {
    public final BaselineAssessmentAdapter adapter;

    public BlockedCharacterFilter(BaselineAssessmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && adapter.blockCharacterSet.contains(String.valueOf(source))) {
            return "";
        }
        return null;
    }
}
