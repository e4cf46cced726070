/*
 * ListView adapter that turns each StudentReportItem in data_dashbord into a report_status row
 * with the student id, name and an attendance icon. A flag of "N" also shows the absence reason
 * when one is present. The static inflater and data_dashbord must be assigned before the list asks
 * for rows. getView inflates a new row on each call and tags it with a freshly filled ViewHolder.
 */
package com.ap.schoolattendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.StudentReportItem;

import java.util.ArrayList;

public final class ReportAttendanceAdapater extends BaseAdapter {
    /**
     * Static, so it is shared by every instance; getView throws NullPointerException if this is
     * still null.
     */
    public static LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to StudentReportItem; getCount throws if it is null.
     */
    public ArrayList data_dashbord;

    public final int getCount() {
        return this.data_dashbord.size();
    }

    public final Object getItem(int i) {
        return this.data_dashbord.get(i);
    }

    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder = new ViewHolder();
        view = inflater.inflate(R.layout.report_status, null);
        viewHolder.att_sta = (ImageView) view.findViewById(R.id.st);
        viewHolder.childId = (TextView) view.findViewById(R.id.id);
        viewHolder.childName = (TextView) view.findViewById(R.id.name);
        viewHolder.reason = (TextView) view.findViewById(R.id.reason);
        // The flag is matched ignoring case, so "y" also shows the tick and hides the reason.
        if (((StudentReportItem) this.data_dashbord.get(i)).getAttendanceFlag().equalsIgnoreCase("Y")) {
            viewHolder.att_sta.setBackgroundResource(R.drawable.right);
            viewHolder.reason.setVisibility(View.GONE);
        }

        // A flag that is neither Y nor N leaves the icon and reason at the layout defaults.
        if (((StudentReportItem) this.data_dashbord.get(i)).getAttendanceFlag().equalsIgnoreCase("N")) {
            viewHolder.att_sta.setBackgroundResource(R.drawable.wrong);
            // The reason shows only when non-null and non-empty.
            if (((StudentReportItem) this.data_dashbord.get(i)).getNotAttendedReason() != null && !((StudentReportItem) this.data_dashbord.get(i)).getNotAttendedReason().equalsIgnoreCase("")) {
                viewHolder.reason.setVisibility(View.VISIBLE);
                viewHolder.reason.setText("Reason: " + ((StudentReportItem) this.data_dashbord.get(i)).getNotAttendedReason());
            }
            else {
                viewHolder.reason.setVisibility(View.GONE);
            }
        }
        view.setTag(viewHolder);
        viewHolder.childId.setText(((StudentReportItem) this.data_dashbord.get(i)).getStudentId());
        viewHolder.childName.setText(((StudentReportItem) this.data_dashbord.get(i)).getStudentName());
        return view;
    }

    public static final class ViewHolder {
        public ImageView att_sta;
        public TextView childId;
        public TextView childName;
        public TextView reason;
    }
}
