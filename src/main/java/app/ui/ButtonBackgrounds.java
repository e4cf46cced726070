package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Background of a chosen exam option: the exam's primary colour running into its secondary
 * colour (both "#RRGGBB" text), with rounded corners; and the exam screens' top bar and next
 * button in the same two colours.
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

    /** The top bar: top to bottom, square corners. */
    public static GradientDrawable createTopBarBackground(String primaryColor, String secondaryColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(primaryColor), Color.parseColor(secondaryColor)});
    }

    /** The next button: left to right, rounded. */
    public static GradientDrawable createButtonBackground(String primaryColor, String secondaryColor) {
        GradientDrawable drawable = twoColorBackground(primaryColor, secondaryColor);
        drawable.setCornerRadius(60f);
        return drawable;
    }
}
