package app.ui;

import android.view.View;
import android.widget.TextView;


import com.ap.schoolattendance.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item text view, looked up once when the holder is created.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView itemText;

    public ItemViewHolder(View view) {
        super(view);
        itemText = (TextView) view.findViewById(R.id.itemTextView);
    }
}
