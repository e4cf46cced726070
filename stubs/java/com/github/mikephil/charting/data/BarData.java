package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for MPAndroidChart's BarData (see charting.utils.Utils): bar data sets and the width of a bar in x units. */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }
}
