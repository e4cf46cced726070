/*
 * Caches a row's mandal name text and its enclosing layout, both looked up once when the holder is
 * created so binding can reuse them.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * ViewHolder showing a mandal name.
 */
public final class MandalNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView mandalName;

    public final LinearLayout linearLayout;

    public MandalNameViewHolder (final View view) {
        super(view);
        this.mandalName = view.findViewById(R.id.mandal_name);
        this.linearLayout = view.findViewById(R.id.linear_layout);
    }
}
