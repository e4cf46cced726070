/*
 * Holds one status row's icon, heading, value text and employee layout. They are looked up once
 * when the row is inflated, so binding code can fill and show them without repeated findViewById
 * calls.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {

    public final TextView valueTv;
    public final TextView headingTv;
    public final ImageView icon;
    public final LinearLayout employeeLayout;

    public StatusViewHolder(View item) {
        super(item);

        icon = item.findViewById(R.id.attendanceIcon);
        valueTv = item.findViewById(R.id.tvValue);
        headingTv = item.findViewById(R.id.tvHeading);
        employeeLayout = item.findViewById(R.id.emp_ll);
    }
}
