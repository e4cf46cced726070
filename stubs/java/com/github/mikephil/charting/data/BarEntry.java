package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's BarEntry (see charting.utils.Utils): one bar. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
