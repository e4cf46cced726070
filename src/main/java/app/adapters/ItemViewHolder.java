/*
 * Plain holder of one image view and three text views for a list row.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
}
