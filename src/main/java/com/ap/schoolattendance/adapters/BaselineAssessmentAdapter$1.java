package com.ap.schoolattendance.adapters;

import android.text.InputFilter;
import android.text.Spanned;

public final class BaselineAssessmentAdapter$1 implements InputFilter {
    public final BaselineAssessmentAdapter this$0;

    public BaselineAssessmentAdapter$1(BaselineAssessmentAdapter baselineAssessmentAdapter) {
        this$0 = baselineAssessmentAdapter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && this$0.blockCharacterSet.contains(String.valueOf(source))) {
            return "";
        }
        return null;
    }
}
