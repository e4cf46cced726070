package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Stand-in for MPAndroidChart's LineChart (see charting.utils.Utils): each data set as a line through its points. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float xMin, float unitX, float bottom, float yMin, float unitY) {
        for (LineDataSet set : mData.getDataSets()) {
            paint.setStrokeWidth(set.getLineWidth());
            Entry previous = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntries().get(i);
                float x = (e.getX() - xMin) * unitX;
                float y = bottom - (e.getY() - yMin) * unitY;
                if (previous != null) {
                    paint.setColor(set.getColor());
                    canvas.drawLine((previous.getX() - xMin) * unitX, bottom - (previous.getY() - yMin) * unitY, x, y, paint);
                }
                paint.setColor(set.getCircleColor(i));
                // Always a filled disc: setDrawCircleHole is never read, while MPAndroidChart
                // draws a hole in each circle by default.
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                previous = e;
            }
        }
    }
}
