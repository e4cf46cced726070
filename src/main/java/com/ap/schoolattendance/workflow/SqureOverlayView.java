/*
 * Draws a translucent grey overlay above this layout's children, with a rounded see-through window
 * edged in white whose shape depends on classId. The overlay is painted once into a cached bitmap
 * on the first draw after a layout, and later draws reuse it. onLayout clears the cache, so the
 * next draw rebuilds the mask at the new size.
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

public final class SqureOverlayView extends LinearLayout {
    public Bitmap bitmap;
    /**
     * Picks the window shape and is fixed at construction; 0 gives the square window.
     */
    public final int classId;

    public SqureOverlayView(Context context,int classId) {
        super(context);
        this.classId=classId;
    }

    // Dims the whole view and cuts out a rounded window with a white border;
    // type 0 draws a square window, any other type a wide band.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        switch (classId){
            case (0):
                super.dispatchDraw(canvas);
                if (this.bitmap == null) {
                    // Lets the framework run this view's own drawing pass even without a
                    // background.
                    this.setWillNotDraw(false);
                    // The mask is drawn to an offscreen bitmap.
                    this.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint) null);
                    this.bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas onCanvas = new Canvas(this.bitmap);

                    RectF backgroundRect = new RectF(0.0F, 0.0F, this.getWidth(), this.getHeight());
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(this.getResources().getColor(R.color.transparant_grey));
                    // Fills the whole bitmap with the translucent grey colour taken from
                    // resources.
                    onCanvas.drawRect(backgroundRect, paint);

                    paint.setColor(Color.TRANSPARENT);
                    // SRC_OUT scales the source by the inverse of the destination alpha, so
                    // drawing a transparent colour leaves the shape fully transparent and cuts the
                    // hole out of the grey.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    // Integer division happens before the float cast; for width 800 and height
                    // 1200, left is 100 and right is 700. The side is 600, so top is 300 and
                    // bottom is 900, a square centred vertically.
                    float left = (float) (this.getWidth() / 8);
                    float right = (float) (this.getWidth() / 1) - left;
                    float top = (float) (this.getHeight() / 2) - (right - left) / 2;
                    float bottom = (float) (this.getHeight() / 2) + (right - left) / 2;
                    RectF holeRect = new RectF(left, top, right, bottom);
                    onCanvas.drawRoundRect(holeRect, 100.0F, 100.0F, paint);
                    // The border sits 10 px inside the hole with a slightly smaller corner radius,
                    // so it follows the hole's curve. SRC_OUT is still set, and the white lands at
                    // full strength on the now-transparent hole.
                    RectF borderRect = new RectF(left + 10.0F, top + 10.0F, right - 10.0F, bottom - 10.0F);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(15.0F);
                    paint.setColor(Color.WHITE);
                    onCanvas.drawRoundRect(borderRect, 90.0F, 90.0F, paint);
                }

                // Drawn after super.dispatchDraw, so the mask covers the children on every frame.
                canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, (Paint) null);

                return;
            default:
                super.dispatchDraw(canvas);
                if (this.bitmap == null) {
                    this.setWillNotDraw(false);
                    this.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint) null);
                    this.bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas onCanvas = new Canvas(this.bitmap);

                    RectF backgroundRect = new RectF(0.0F, 0.0F, this.getWidth(), this.getHeight());
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(this.getResources().getColor(R.color.transparant_grey));
                    onCanvas.drawRect(backgroundRect, paint);

                    paint.setColor(Color.TRANSPARENT);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    // For width 800, left is 80, right is 720 and the span is 640. With height
                    // 1200, the band runs from about 493.3 to 706.7, one third of the span tall.
                    float left = (float) (this.getWidth() / 10);
                    float right = (float) (this.getWidth() / 1) - left;
                    float top = (float) (this.getHeight() / 2) - (right - left) / 6;
                    float bottom = (float) (this.getHeight() / 2) + (right - left) / 6;
                    RectF holeRect = new RectF(left, top, right, bottom);
                    onCanvas.drawRoundRect(holeRect, 60.0F, 60.0F, paint);
                    RectF borderRect = new RectF(left + 10.0F, top + 10.0F, right - 10.0F, bottom - 10.0F);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(15.0F);
                    paint.setColor(Color.WHITE);
                    onCanvas.drawRoundRect(borderRect, 50.0F, 50.0F, paint);
                }

                canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, (Paint) null);
        }
    }




    @Override
    public final boolean isInEditMode() {
        // Both branches return true, so this view reports edit mode for every classId.
        switch (classId){
            case (0):
            default:
                return true;
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        switch (classId){
            case (0):
                super.onLayout(changed, l, t, r, b);
                // The cached mask's size and hole position depend on the bounds just laid out, so
                // it is dropped here.
                this.bitmap = null;
                return;
            default:
                super.onLayout(changed, l, t, r, b);
                this.bitmap = null;
        }
    }
}
