/*
 * Keeps the data, axes and settings handed to it. On drawing, it maps the x range, widened by half
 * a unit on each side, and the left axis range onto the view, writes the x labels, and leaves the
 * entries to subclasses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's Chart and BarLineChartBase (see charting.utils.Utils): a view that
 * keeps the data, axes and settings the app gives it and draws the entries plainly (bars or lines
 * between the left axis' range, the x labels below), or the no-data text.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    private float extraTopOffset;
    private float extraBottomOffset;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    /** offset in dp. */
    public void setExtraTopOffset(float offset) {
        extraTopOffset = Utils.convertDpToPixel(offset);
    }

    /** offset in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * This flag and the other touch and zoom flags are only stored; unlike MPAndroidChart, this
     * view handles no touches, so nothing drags or zooms.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** At most this many x units are shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        // MPAndroidChart uses this to limit a scrollable viewport; this stub only cuts off drawing
        // past the lowest x plus this range.
        visibleXRangeMaximum = range;
    }

    /** Grows the values from zero to full height; here at once, as there is no animation to watch. */
    public void animateY(int durationMillis) {
        phaseY = 1f;
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, no description, legend, grid, right axis or y labels are drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Utils.convertDpToPixel(12f));
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float top = extraTopOffset + paint.getTextSize();
        float bottom = getHeight() - extraBottomOffset - 2 * paint.getTextSize();
        float xMin = mData.getXMin() - 0.5f;
        float xMax = Math.min(mData.getXMax(), mData.getXMin() + visibleXRangeMaximum) + 0.5f;
        float yMin = axisLeft.mAxisMinimum;
        float yMax = axisLeft.mAxisMaximum > yMin ? axisLeft.mAxisMaximum : Math.max(mData.getYMax(), yMin + 1f);
        float unitX = getWidth() / (xMax - xMin);
        float unitY = (bottom - top) / (yMax - yMin);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
            canvas.drawText(xAxis.getFormattedLabel(x), (x - xMin) * unitX, getHeight() - extraBottomOffset, paint);
        }
        drawData(canvas, xMin, unitX, bottom, yMin, unitY * phaseY);
    }

    /** Draws the entries; x maps to (x - xMin) * unitX, y to bottom - (y - yMin) * unitY. */
    protected abstract void drawData(Canvas canvas, float xMin, float unitX, float bottom, float yMin, float unitY);
}
