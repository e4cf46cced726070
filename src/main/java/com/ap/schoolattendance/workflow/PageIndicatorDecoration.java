/*
 * Draws a row of line-shaped page dots under a horizontal RecyclerView and slides a highlight
 * between them as the list scrolls. getItemOffsets reserves a band below each item. onDrawOver
 * paints one dot per adapter item in that band, then redraws the dot of the first visible item in
 * a second colour, sharing the highlight with the next dot according to how far that item has
 * scrolled away.
 */
package com.ap.schoolattendance.workflow;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read from the system resources once, so all the sizes below are dp values converted to
     * pixels.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public final int bottomOffset = (int) (density * 16.0f);
    public final float dotSize = 16.0f * density;
    public final float dotSpacing = 6.0f * density;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final Paint paint = new Paint();

    public PageIndicatorDecoration() {
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(4.0f * density);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.bottom = this.bottomOffset;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // The left edge that centres the row. With density 1, 5 items and a list 400 px wide, the
        // row spans 5×16 + 4×6 = 104 px, so drawing starts at 148.
        float width = (recyclerView.getWidth() - ((this.dotSize * itemCount) + (this.dotSpacing * Math.max(0, itemCount - 1)))) / 2.0f;
        // The dots sit halfway down the reserved bottom band.
        float height = recyclerView.getHeight() - (this.bottomOffset / 2.0f);
        this.paint.setColor(-2434342);
        float dotStart = width;
        for (int i = 0; i < itemCount; i++) {
            canvas.drawLine(dotStart, height, dotStart + this.dotSize, height, this.paint);
            dotStart += this.dotSpacing + this.dotSize;
        }
        // The cast requires a LinearLayoutManager. A position of -1 means no item is visible, so
        // only the plain row is drawn.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == -1) {
            return;
        }
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int childWidth = activeChild.getWidth();
        // Scroll progress of the first visible item, used to split the highlight between two dots
        float interpolation = this.interpolator.getInterpolation((float) (left * -1) / childWidth);
        this.paint.setColor(-1300416);
        float itemWidth = this.dotSpacing + this.dotSize;
        if (interpolation == 0.0f) {
            float highlightStart = (itemWidth * activePosition) + width;
            canvas.drawLine(highlightStart, height, this.dotSize + highlightStart, height, this.paint);
        } else {
            // As the item scrolls left, the interpolated fraction trims that share off the left
            // end of the active dot and draws the same length at the start of the next dot. The
            // last item has no next dot, so only the trimmed part is drawn.
            float highlightStart = (activePosition * itemWidth) + width;
            float partialLength = interpolation * this.dotSize;
            canvas.drawLine(highlightStart + partialLength, height, highlightStart + this.dotSize, height, this.paint);
            if (activePosition < itemCount - 1) {
                float nextStart = highlightStart + itemWidth;
                canvas.drawLine(nextStart, height, partialLength + nextStart, height, this.paint);
            }
        }
    }
}
