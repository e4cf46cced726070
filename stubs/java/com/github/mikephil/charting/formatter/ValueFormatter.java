package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's ValueFormatter (see charting.utils.Utils): the text of a value on an axis or a point. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
