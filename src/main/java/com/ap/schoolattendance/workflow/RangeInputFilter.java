package com.ap.schoolattendance.workflow;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter
        implements InputFilter {
    public final double max;
    public final double min;

    /**
     * Both bounds are parsed once. Non-numeric bounds throw NumberFormatException here.
     */
    public RangeInputFilter(String string, String string2) {
        this.min = Double.parseDouble(string);
        this.max = Double.parseDouble(string2);
    }

    @Override
    public final CharSequence filter(CharSequence object, int n, int n2, Spanned spanned, int n3, int n4) {
        try {
            // The candidate is the text the edit would leave, e.g. "4" then "5" typed after it
            // gives 45. Returning null keeps the input; returning "" drops it.
            double d = Double.parseDouble(spanned.subSequence(0, n3).toString() + object.subSequence(n, n2)
                    + spanned.subSequence(n4, spanned.length()));
            // Accept the input when it lies between the two bounds, in either order
            if (this.max > this.min ? d >= this.min && d <= this.max : d >= this.max && d <= this.min) {
                return null;
            }
        }
        catch (NumberFormatException numberFormatException) {
            // not a number: reject the input
        }
        return "";
    }
}
