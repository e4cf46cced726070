/*
 * Holds the name text view of a list row, looked up once when the holder is created so each bind
 * only sets text.
 */
package app.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class NameRowHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;

    public NameRowHolder(View itemView) {
        super(itemView);
        this.nameText = (TextView) itemView.findViewById(R.id.name);
        LinearLayout row = (LinearLayout) itemView.findViewById(R.id.row);
        View line2 = itemView.findViewById(R.id.line2);
    }
}
