/*
 * Callback contract that places an icon, given by an int id, into an ImageView.
 */
package app.adapters;

import android.widget.ImageView;

public interface ImageSetter {

    void setImage(ImageView target, int iconId);
}
