/*
 * Callback contract for drawable loads starting, being cleared, or receiving placeholders.
 */
package app.callbacks3;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onLoadStarted();
    void onLoadCleared();
    void onPlaceholderSet(Drawable placeholderDrawable);
}
