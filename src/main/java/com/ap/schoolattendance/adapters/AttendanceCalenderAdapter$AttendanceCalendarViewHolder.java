/*
 * Holds the views of one calendar day cell, found by id once when the holder is created, so
 * binding code can set the date text and the two half views without repeated lookups.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class AttendanceCalenderAdapter$AttendanceCalendarViewHolder extends RecyclerView.ViewHolder {
    public final TextView date_view;
    public final RelativeLayout date_layout;
    /**
     * The day is drawn as two separate views, so each half can be styled on its own.
     */
    public final View first_half_view;
    public final View second_half_view;

    public AttendanceCalenderAdapter$AttendanceCalendarViewHolder(View itemView) {
        super(itemView);
        date_view = itemView.findViewById(R.id.date_view);
        date_layout = itemView.findViewById(R.id.date_layout);
        first_half_view = itemView.findViewById(R.id.first_half_view);
        second_half_view = itemView.findViewById(R.id.second_half_view);
    }

}
