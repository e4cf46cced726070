package app.adapters;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the leave-balance and attendance carousels: the pages beside the current
 * one are drawn a little smaller, so the current one stands out.
 */
public final class PageScaleTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setScaleY(0.85f + (1 - Math.abs(position)) * 0.15f);
    }
}
