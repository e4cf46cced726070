package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of ClassAdapter's employee attendance pager (classId 5); the adapter looks its views up.
 */
public final class EmpAttendanceAdapter$EmpAttendanceViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView value;
    public TextView heading;
    public LinearLayout empBg;

    public EmpAttendanceAdapter$EmpAttendanceViewHolder(View view) {
        super(view);
    }
}
