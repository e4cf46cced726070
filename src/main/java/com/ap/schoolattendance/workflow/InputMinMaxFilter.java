/*
 * Refuses an edit to a text field unless the text it would produce parses as a number within
 * bounds that the constructor parses once into doubles.
 */
package com.ap.schoolattendance.workflow;

import android.text.InputFilter;
import android.text.Spanned;

public final class InputMinMaxFilter implements InputFilter {
    public final double min;
    public final double max;

    public InputMinMaxFilter(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Text as it would read after the edit is applied
            String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            double input = Double.parseDouble(newVal);
            // The bounds may come in either order: with min 10 and max 1 the check becomes 1 <=
            // input <= 10, and equal bounds accept only that one value.
            boolean isInRange = this.max > this.min ? input >= this.min && input <= this.max : input >= this.max && input <= this.min;
            // Returning null keeps the edit as typed, while an empty string drops the inserted
            // text; text that does not parse, such as a lone "-" or ".", is refused too.
            return isInRange ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
