/*
 * Draws a gauge made of a grey upper half-circle arc and a red needle, which is a triangle plus a
 * line from the centre. The needle's angle comes from currentValue on a 0 to maxValue (100) scale.
 * setValue clamps into that range and asks for a redraw, and onDraw works out all the geometry
 * again from the view's current size on each pass.
 */
package com.ap.schoolattendance.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ap.schoolattendance.R;

import java.util.ArrayList;
import java.util.List;

/**@noinspection ALL*/
public class SemicircleGraphView extends View {

    public final float maxValue;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public Paint outlinePaint;

    public int fillColor;
    private List<Integer> dataPoints = new ArrayList<>();
    private List<String> legendLabels = new ArrayList<>();
    public float currentValue = 50;

    public SemicircleGraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxValue = 100f;
        fillColor = Color.GREEN;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.LTGRAY);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(20f);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(fillColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(20f);
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(16f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        outlinePaint = new Paint();
        outlinePaint.setColor(getResources().getColor(R.color.black));
        outlinePaint.setStrokeWidth(5f);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int spaceToLabels = 50;
        // Leaves 50 px for labels. For a 400 x 300 view the radius is 300 / 2 - 50 = 100 and the
        // centre is at (200, 250), so the arc spans x 100 to 300 and rises to y 150.
        int radius = Math.min(width, height) / 2 - spaceToLabels;
        int centerX = width / 2;
        int centerY = height - spaceToLabels;
        // onDraw later changes both the colour and the style of the shared backgroundPaint. The
        // colour is reset here and the style is put back to STROKE at the end, and the next
        // frame's arc relies on both.
        backgroundPaint.setColor(Color.GRAY);

        // Starting at 180 and sweeping 180 runs clockwise through 270 degrees, which on Android's
        // y-down canvas is the top half of the circle.
        canvas.drawArc(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
                180f,
                180f,
                false,
                backgroundPaint
        );

        // Maps the value to a needle angle: 0 gives 180 degrees (left end), 50 gives 90 (straight
        // up) and 100 gives 0 (right end). endY subtracts the sine because canvas y grows
        // downward.
        float angle = 180 - (currentValue - 0) * 180 / (maxValue - 0);
        float radians = (float) Math.toRadians(angle);
        float endX = centerX + (float) (radius * Math.cos(radians));
        float endY = centerY - (float) (radius * Math.sin(radians));

        // Draw the current value indicator
        backgroundPaint.setColor(Color.RED);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Draw triangle-shaped needle
        Path needlePath = new Path();
        needlePath.moveTo(endX, endY);
        needlePath.lineTo(endX - 20, endY - 20);
        needlePath.lineTo(endX + 20, endY - 20);
        needlePath.close();
        canvas.drawPath(needlePath, backgroundPaint);

        // Draw line from center to tip
        backgroundPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(centerX, centerY, endX, endY, backgroundPaint);

    }

    public void setValue(float value) {
        // Clamps into 0..maxValue before the redraw, so 130 becomes 100 and -5 becomes 0.
        currentValue = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        progressPaint.setColor(fillColor);
        invalidate();
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }
}
