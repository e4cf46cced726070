package com.ap.schoolattendance.workflow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import helpers.ViewInflater;

/**
 * Draws a row of equal segments. They are coloured activeColor up to the drawable level and
 * inactiveColor past it.
 */
public final class SegmentedLevelDrawable extends Drawable {
    public final int activeColor;
    public final Paint fillPaint;
    public final RectF rect;
    public int segments;
    public final int inactiveColor;

    public SegmentedLevelDrawable(final int activeColor, final int inactiveColor, final int segments) {
        // This default is always overwritten by the constructor argument below.
        this.segments = 4;
        this.fillPaint = new Paint();
        this.rect = new RectF();
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.segments = segments;
    }

    public final void draw(final Canvas canvas) {
        // The level runs from 0 to 10000 and maps to 0..1; for example 5000 gives 0.5.
        final float n = this.getLevel() / 10000.0f;
        final Rect bounds = this.getBounds();
        final float n2 = bounds.height() / 3.0f;
        final float n3 = bounds.width();
        final int segments = this.segments;
        // The gap between segments is a third of the bounds height. For width 300, height 30 and 4
        // segments: gap 10, segment width (300 - 3*10) / 4 = 67.5.
        final float n4 = (n3 - (segments - 1) * n2) / segments;
        // Segments are height / 2.5 tall, for example 12 for a height of 30, and are drawn from
        // the top of the canvas.
        this.rect.set(0.0f, 0.0f, n4, bounds.height() / 2.5f);
        this.fillPaint.setColor(this.activeColor);
        for (int n5 = 0; n5 < segments; ++n5) {
            final float n6 = (float)n5 / segments;
            // The segment holding the current level is split into filled and unfilled parts
            if (n6 <= n && n <= (n5 + 1.0f) / segments) {
                final RectF rect = this.rect;
                final float left = rect.left;
                final float h = ViewInflater.fillEdge(n, n6, segments * n4, left);
                canvas.drawRect(left, rect.top, h, rect.bottom, this.fillPaint);
                // The paint stays inactive from here on, so every later segment is drawn unfilled.
                this.fillPaint.setColor(this.inactiveColor);
                final RectF rect2 = this.rect;
                canvas.drawRect(h, rect2.top, rect2.right, rect2.bottom, this.fillPaint);
            }
            else {
                canvas.drawRect(this.rect, this.fillPaint);
            }
            // Each step moves one segment width plus one gap to the right.
            this.rect.offset(this.rect.width() + n2, 0.0f);
        }
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public final boolean onLevelChange(final int n) {
        // Returning true tells the caller the drawable changed; invalidateSelf schedules the
        // redraw for the new level.
        this.invalidateSelf();
        return true;
    }

    public final void setAlpha(final int n) {
    }

    public final void setColorFilter(final ColorFilter colorFilter) {
    }
}
