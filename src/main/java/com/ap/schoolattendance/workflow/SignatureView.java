/*
 * Draws a freehand signature as one Path stroked in black, 5 pixels wide with round joins. A touch
 * down starts a new subpath. Move and up events append the batched historical points and the
 * current point, then redraw only the touched area padded by half the stroke width. Every touch
 * event also enables the owning CaptureSignature's getSignLayout view.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class SignatureView extends View {
    /**
     * Previous touch point, used as one corner of the next dirty rectangle.
     */
    public float lastX;
    public float lastY;

    public final CaptureSignature signature;
    public final Paint paint;
    public final Path path;
    public final RectF dirtyRect;

    public SignatureView(CaptureSignature signature, Context context) {
        super(context, null);
        this.signature = signature;
        this.paint = new Paint();
        this.path = new Path();
        this.dirtyRect = new RectF();
        this.paint.setAntiAlias(true);
        this.paint.setColor(android.graphics.Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        // The 2.5 padding used when invalidating is half of this width, so the stroke edges are
        // redrawn too.
        this.paint.setStrokeWidth(5.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        // This runs for every touch event before the action is inspected, including actions that
        // draw nothing.
        signature.getSignLayout.setEnabled(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(eventX, eventY);
                lastY = eventY;
                lastX = eventX;
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Start the dirty region from the segment since the last point, then grow it with the history.
                this.dirtyRect.left = Math.min(this.lastX, eventX);
                this.dirtyRect.right = Math.max(this.lastX, eventX);
                this.dirtyRect.top = Math.min(this.lastY, eventY);
                this.dirtyRect.bottom = Math.max(this.lastY, eventY);
                final int historySize = event.getHistorySize();
                // Historical points are samples batched between events. Adding them keeps fast
                // strokes curved rather than one straight chord, and each one widens the dirty
                // rectangle.
                for (int p = 0; p < historySize; p++) {
                    final float lastX1 = event.getHistoricalX(p);
                    final float lastY1 = event.getHistoricalY(p);
                    if (lastX1 < this.dirtyRect.left) {
                        this.dirtyRect.left = lastX1;
                    } else if (lastX1 > this.dirtyRect.right) {
                        this.dirtyRect.right = lastX1;
                    }
                    if (lastY1 < this.dirtyRect.top) {
                        this.dirtyRect.top = lastY1;
                    } else if (lastY1 > this.dirtyRect.bottom) {
                        this.dirtyRect.bottom = lastY1;
                    }
                    this.path.lineTo(lastX1, lastY1);
                }
                this.path.lineTo(eventX, eventY);
                // Example: a segment from (10,10) to (20,30) invalidates left 7, top 7, right 22,
                // bottom 32, because the int cast drops the .5 from each padded edge.
                invalidate((int) (this.dirtyRect.left - 2.5F),
                        (int) (this.dirtyRect.top - 2.5F),
                        (int) (this.dirtyRect.right + 2.5F),
                        (int) (this.dirtyRect.bottom + 2.5F));
                this.lastX = eventX;
                this.lastY = eventY;
                return true;

            default:
                event.toString();
        }
        // Actions other than down, move and up are not consumed.
        return false;
    }
}
