package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry here): the
 * members the app calls, holding the chart's data and settings and drawing them plainly.
 */
public final class Utils {
    private Utils() {
    }

    /** dp to pixels with the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
