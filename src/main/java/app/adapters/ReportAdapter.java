/*
 * Feeds an attendance report list. For each StudentReportItem, getView inflates a fresh
 * report_status row and picks a tick or cross icon from the attendance flag. It shows a reason
 * line only for absent students with a non-empty reason, then fills in the student id and name.
 * convertView is never reused, so every call builds a new row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.StudentReportItem;
import com.ap.schoolattendance.workflow.AttendanceReportActivity;

import java.util.ArrayList;

public final class ReportAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public final ArrayList<StudentReportItem> items;

    public ReportAdapter(AttendanceReportActivity reportActivity, ArrayList<StudentReportItem> taggedList) {
        // The caller's list is kept by reference, so later changes to it appear once the list view
        // is told to redraw.
        items = taggedList;
        inflater = (LayoutInflater) reportActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = new ItemViewHolder();
        View rowView;

        rowView = inflater.inflate(R.layout.report_status, null);
        holder.icon = rowView.findViewById(R.id.st);
        holder.titleView = rowView.findViewById(R.id.id);
        holder.subtitleView = rowView.findViewById(R.id.name);
        holder.detailView = rowView.findViewById(R.id.reason);

        // Flags are compared ignoring case, so "y" and "n" match too. getAttendanceFlag must not
        // return null. Any flag other than Y or N sets no icon and leaves the reason view as the
        // layout declares it.
        if (items.get(position).getAttendanceFlag().equalsIgnoreCase("Y")) {
            holder.icon.setBackgroundResource(R.drawable.right);
            holder.detailView.setVisibility(View.GONE);
        }
        if (items.get(position).getAttendanceFlag().equalsIgnoreCase("N")) {
            holder.icon.setBackgroundResource(R.drawable.wrong);
            // A reason of "Sick" is shown as "Reason: Sick". A null or empty reason hides the
            // line.
            if (items.get(position).getNotAttendedReason() != null && !items.get(position).getNotAttendedReason().equalsIgnoreCase("")) {
                holder.detailView.setVisibility(View.VISIBLE);
                holder.detailView.setText("Reason: "+items.get(position).getNotAttendedReason());
            }
            else {
                holder.detailView.setVisibility(View.GONE);
            }
        }

        rowView.setTag(holder);
        ItemViewHolder holder1 = (ItemViewHolder) rowView.getTag();
        holder1.titleView.setText(items.get(position).getStudentId());
        holder1.subtitleView.setText(items.get(position).getStudentName());

        return rowView;
    }

}
