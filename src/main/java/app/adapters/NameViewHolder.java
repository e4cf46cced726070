/*
 * Holds the single name TextView of a list row, looked up once when the holder is built.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class NameViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;

    public NameViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.name);
    }
}
