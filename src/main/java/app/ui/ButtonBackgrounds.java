package app.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds of the exam screens in the exam's own two theme colours (hex strings such as
 * "#FF9800"): the selected option, the top bar and the next button.
 */
public final class ButtonBackgrounds {
    private ButtonBackgrounds() {
    }

    private static GradientDrawable gradient(String primaryColor, String secondaryColor, GradientDrawable.Orientation orientation, float radius) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{Color.parseColor(primaryColor), Color.parseColor(secondaryColor)});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A selected option: left to right from the primary to the secondary colour, rounded. */
    public static GradientDrawable twoColorBackground(String primaryColor, String secondaryColor) {
        return gradient(primaryColor, secondaryColor, GradientDrawable.Orientation.LEFT_RIGHT, 30f);
    }

    /** The top bar: top to bottom, square corners. */
    public static GradientDrawable createTopBarBackground(String primaryColor, String secondaryColor) {
        return gradient(primaryColor, secondaryColor, GradientDrawable.Orientation.TOP_BOTTOM, 0f);
    }

    /** The next button: left to right, rounded. */
    public static GradientDrawable createButtonBackground(String primaryColor, String secondaryColor) {
        return gradient(primaryColor, secondaryColor, GradientDrawable.Orientation.LEFT_RIGHT, 60f);
    }
}
