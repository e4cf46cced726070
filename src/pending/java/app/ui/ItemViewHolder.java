package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.ap.schoolattendance.R;

/**
 * Holds the item text view, looked up once when the holder is created.
 */
public final class ItemViewHolder extends i1_2 {

    public final TextView itemText;

    public ItemViewHolder(View view) {
        super(view);
        itemText = (TextView) view.findViewById(R.id.itemTextView);
    }
}
