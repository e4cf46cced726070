/*
 * Holds one chip of a selectable list together with the MultiTypeAdapter that owns it. Click
 * handlers such as HierarchyClickListener read the adapter's level tag through the holder.
 */
package app.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import com.ap.schoolattendance.R;

public final class SelectableItemHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter, read by click handlers to learn which picker level the chip belongs to.
     */
    public final MultiTypeAdapter adapter;
    public final TextView dataItemText;
    public final RelativeLayout itemLayout;
    public final ImageView dataTypeImage;

    public SelectableItemHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.dataItemText = (TextView) itemView.findViewById(R.id.dataItemTv);
        // Container of the chip, kept as a field so binding code can reach the whole item.
        this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemCv);
        TextView sectionText = (TextView) itemView.findViewById(R.id.sectionTv);
        TextView yearText = (TextView) itemView.findViewById(R.id.yearTv);
        this.dataTypeImage = (ImageView) itemView.findViewById(R.id.dataTypeImage);
    }
}
