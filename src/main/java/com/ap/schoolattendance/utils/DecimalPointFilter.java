package com.ap.schoolattendance.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter with three modes chosen by classId. Returning null keeps the typed text, and
 * returning "" rejects it.
 */
public final class DecimalPointFilter implements InputFilter {

    /** 0: only multiples of 0.5, 1: a single decimal separator, otherwise: up to two decimal places. */
    public final int classId;

    public DecimalPointFilter(int classId) {
        this.classId = classId;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (classId) {
            case 0: {
                // Starts as a rejection. It becomes null only when the text after the edit parses
                // as a multiple of 0.5, e.g. "2" + "5" gives 25, which is kept, while "1.2" is
                // rejected. Parse failures also reject.
                String value = "";
                try {
                    String temp = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                            + dest.subSequence(dend, dest.length());
                    if (!temp.equalsIgnoreCase("") && (Double.parseDouble(temp) % 0.5) == 0) {
                        value = null;
                    }
                } catch (Exception ignored) {
                }
                return value;
            }
            case 1: {
                int length = dest.length();
                int separatorIndex = -1;
                for (int index = 0; index < length; index++) {
                    char c = dest.charAt(index);
                    if (c == '.' || c == ',') {
                        separatorIndex = index;
                        break;
                    }
                }
                // Once a separator exists, a second '.' or ',' is refused, and so is any edit
                // ending after it once a digit follows it. "3." accepts "5", but "3.5" refuses
                // more digits. Edits before the separator pass.
                return separatorIndex >= 0
                        && (source.equals(".") || source.equals(",")
                        || dend > separatorIndex && length - separatorIndex > 1)
                        ? "" : null;
            }
            default:
                // Checks the text as it would look after the edit. Only '.' counts as separator:
                // "12.34" passes, "12.345" fails, and "" and "." pass.
                return (dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))
                        .matches("^\\d*(\\.\\d{0,2})?$") ? null : "";
        }
    }
}
