package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * A leave report group (LeaveReportAdapter): the leave name with its colour, the expand arrow, and
 * the nested list of that leave's requests.
 */
public final class LeaveReportViewHolder extends RecyclerView.ViewHolder {
    public final TextView leaveNameTv;
    public final View colorView;
    public final ImageView arrowView;
    public final RecyclerView recyclerView;
    public final LinearLayout itemLayout;

    public LeaveReportViewHolder(View view) {
        super(view);
        leaveNameTv = view.findViewById(R.id.leave_name_tv);
        colorView = view.findViewById(R.id.color_view);
        arrowView = view.findViewById(R.id.arrow_image);
        recyclerView = view.findViewById(R.id.leave_requests_rv);
        itemLayout = view.findViewById(R.id.leave_item_layout);
    }
}
