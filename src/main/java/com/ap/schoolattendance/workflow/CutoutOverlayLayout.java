/*
 * Covers the layout's children with a grey overlay bitmap that has a rounded transparent hole and
 * a white outline around the hole. drawCutoutOverlay builds the bitmap on the first dispatchDraw
 * after each layout, because onLayout drops it, so the overlay follows the current size. The mode
 * chosen at construction changes only the hole's shape: mode 0 gives a band three times as wide as
 * it is tall, and any other mode gives a square.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import com.ap.schoolattendance.R;

public final class CutoutOverlayLayout extends LinearLayout {
    /**
     * Cached overlay; null means it must be rebuilt before the next draw.
     */
    public Bitmap overlayBitmap;
    public final int mode;

    public CutoutOverlayLayout(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both branches do the same thing, and the bitmap is dropped on every layout pass, not
        // only when changed is true.
        switch (mode) {
            case 0:
                super.onLayout(changed, l, t, r, b);
                // Reset overlay bitmap on size change
                overlayBitmap = null;
                return;
            default:
                super.onLayout(changed, l, t, r, b);
                overlayBitmap = null;
                return;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        switch (mode) {
            case 0:
                // Children are drawn first so the overlay lands on top of them, and they show only
                // through the hole.
                super.dispatchDraw(canvas);
                // Draw overlay bitmap on top of content
                if (overlayBitmap == null) {
                    drawCutoutOverlay();
                }
                canvas.drawBitmap(overlayBitmap, 0, 0, null);
                return;
            default:
                super.dispatchDraw(canvas);
                if (overlayBitmap == null) {
                    drawCutoutOverlay();
                }
                canvas.drawBitmap(overlayBitmap, 0, 0, null);
                return;
        }
    }

    /**
     * Replaces overlayBitmap with a full-size ARGB_8888 bitmap. createBitmap needs a positive
     * width and height, so this relies on the view having been laid out.
     */
    public final void drawCutoutOverlay() {
        switch (mode) {
            case 0: {
                setWillNotDraw(false);
                setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // Create bitmap for overlay
                overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(overlayBitmap);
                // Draw semi-transparent background
                RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(getResources().getColor(R.color.transparant_grey));
                canvas.drawRect(backgroundRect, paint);

                // Draw rounded rectangle cutout with transparent color
                paint.setColor(Color.TRANSPARENT);
                // SRC_OUT keeps the source only where the destination is empty, so painting a
                // transparent source leaves every covered pixel fully transparent and erases the
                // grey there.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                // For a 1000 by 2000 view, getWidth() / 10 is integer division, giving left 100
                // and right 900. halfHeight is 800 / 6 ≈ 133.3 around centerY 1000, so the hole
                // spans about 866.7 to 1133.3, an 800 by 267 band.
                float cutoutLeft = getWidth() / 10;
                float cutoutRight = getWidth() - cutoutLeft;
                float centerY = getHeight() / 2;
                float halfHeight = (cutoutRight - cutoutLeft) / 6f;
                float cutoutTop = centerY - halfHeight;
                float cutoutBottom = getHeight() / 2 + halfHeight;
                canvas.drawRoundRect(new RectF(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom), 60f, 60f, paint);

                // Draw white border around the cutout
                RectF borderRect = new RectF(cutoutLeft + 10f, cutoutTop + 10f, cutoutRight - 10f, cutoutBottom - 10f);
                // The paint keeps its SRC_OUT mode. The 15 px stroke is centred on a path inset 10
                // px, so it covers about 2.5 to 17.5 px inside the hole, where the cleared pixels
                // let the white draw at full strength.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(15f);
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(borderRect, 50f, 50f, paint);
                return;
            }
            default: {
                setWillNotDraw(false);
                setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // Create bitmap for overlay
                overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(overlayBitmap);
                // Draw semi-transparent background
                RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(getResources().getColor(R.color.transparant_grey));
                canvas.drawRect(backgroundRect, paint);

                // Draw rounded rectangle cutout with transparent color
                paint.setColor(Color.TRANSPARENT);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                // For a 1000 px wide view this gives left 125, right 875 and halfHeight 750 / 2 =
                // 375, so the hole is a 750 by 750 square centred vertically.
                float cutoutLeft = getWidth() / 8;
                float cutoutRight = getWidth() - cutoutLeft;
                float centerY = getHeight() / 2;
                float halfHeight = (cutoutRight - cutoutLeft) / 2f;
                float cutoutTop = centerY - halfHeight;
                float cutoutBottom = getHeight() / 2 + halfHeight;
                canvas.drawRoundRect(new RectF(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom), 100f, 100f, paint);

                // Draw white border around the cutout
                RectF borderRect = new RectF(cutoutLeft + 10f, cutoutTop + 10f, cutoutRight - 10f, cutoutBottom - 10f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(15f);
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(borderRect, 90f, 90f, paint);
                return;
            }
        }
    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }
}
