package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;

/** Stand-in for MPAndroidChart's BarChart (see charting.utils.Utils): each entry as a bar of the data's bar width. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the x range leaves room for the whole first and last bar. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, float xMin, float unitX, float bottom, float yMin, float unitY) {
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntries().get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect((e.getX() - half - xMin) * unitX, bottom - (e.getY() - yMin) * unitY,
                        (e.getX() + half - xMin) * unitX, bottom - Math.max(0f, -yMin) * unitY, paint);
            }
        }
    }
}
