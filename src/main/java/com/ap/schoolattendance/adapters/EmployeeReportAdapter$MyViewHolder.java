/*
 * Caches the seven views of one employee report row when it is inflated, so binding can fill each
 * field without searching the layout again. The holder also keeps the adapter that created it.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * A row of the employee report list that SchoolsListAdapter binds (its id 5): name, id, status,
 * in and out times and working hours.
 */
public final class EmployeeReportAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public final SchoolsListAdapter adapter;
    public final TextView teacher_tv;
    public final TextView teacherId_tv;
    public final TextView statusType_tv;
    public final TextView inTime_tv;
    public final TextView outTime_tv;
    public final TextView workingHrs_tv;
    /**
     * This is a plain View, so the separator need not be a TextView and its lookup needs no cast.
     */
    public final View line_sep;

    public EmployeeReportAdapter$MyViewHolder(SchoolsListAdapter schoolsListAdapter, View view) {
        super(view);
        this.adapter = schoolsListAdapter;
        // Each lookup runs once per inflated row, not on every bind. A missing id leaves null that
        // fails only on first use.
        this.teacher_tv = (TextView) view.findViewById(R.id.teacher_tv);
        this.teacherId_tv = (TextView) view.findViewById(R.id.teacherId_tv);
        this.statusType_tv = (TextView) view.findViewById(R.id.statusType_tv);
        this.inTime_tv = (TextView) view.findViewById(R.id.inTime_tv);
        this.outTime_tv = (TextView) view.findViewById(R.id.outTime_tv);
        this.workingHrs_tv = (TextView) view.findViewById(R.id.workingHrs_tv);
        this.line_sep = view.findViewById(R.id.line_sep);
    }
}
