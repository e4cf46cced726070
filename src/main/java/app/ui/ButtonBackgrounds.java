package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Background of a chosen exam option: the exam's primary colour running into its secondary
 * colour (both "#RRGGBB" text), with rounded corners.
 */
public final class ButtonBackgrounds {
    private ButtonBackgrounds() {
    }

    public static GradientDrawable twoColorBackground(String primaryColor, String secondaryColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(primaryColor), Color.parseColor(secondaryColor)});
        drawable.setCornerRadius(16f);
        return drawable;
    }
}
