/*
 * Caches the name TextView of a baseline student list row, so that a RecyclerView adapter can set
 * the student's name when binding without searching the view tree again.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class BaselineStudentNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;

    public BaselineStudentNameViewHolder(View itemView) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.name);
        LinearLayout linearLayout = itemView.findViewById(R.id.row);
        View lineDivider = itemView.findViewById(R.id.line2);
    }
}
