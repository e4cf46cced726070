package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;

import java.util.ArrayList;

/**
 * Day cell of the leave calendar. A tap reports the date, its day flag and whether the date can be
 * picked.
 */
public final class LeaveCalenderAdapter$LeaveCalendarViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
    public final LeaveCalenderAdapter$OnItemListener onItemListener;
    public final ClassAdapter adapter;

    public final RelativeLayout date_layout;
    public final TextView date_view;

    public final View first_half_view;
    public final View second_half_view;

    public LeaveCalenderAdapter$LeaveCalendarViewHolder(ClassAdapter adapter, View itemView, LeaveCalenderAdapter$OnItemListener onItemListener) {
       super(itemView);
       this.adapter = adapter;
       date_view = (TextView) itemView.findViewById(R.id.date_view);
       date_layout = (RelativeLayout)itemView.findViewById(R.id.date_layout);
       first_half_view = itemView.findViewById(R.id.first_half_view);
       second_half_view = itemView.findViewById(R.id.second_half_view);

       this.onItemListener = onItemListener;
       itemView.setOnClickListener(this);
    }

    /**
     * Selectability is read back from the text colour, so binding must draw unselectable dates in
     * exactly grey2.
     */
    @Override
    public final void onClick(View view) {
        // Entries must be EachDate objects in the same order as the adapter positions.
        ArrayList classList = (ArrayList)adapter.classList;
        // A date drawn in grey2 is reported as not selectable
        if(date_view.getCurrentTextColor() == view.getContext().getResources().getColor(R.color.grey2)) {
            onItemListener.onItemClick(getAdapterPosition(),(((EachDate)classList.get(getAdapterPosition())).getDate()),(((EachDate)classList.get(getAdapterPosition())).getFlag()),false);
        } else {
            onItemListener.onItemClick(getAdapterPosition(),(((EachDate)classList.get(getAdapterPosition())).getDate()),(((EachDate)classList.get(getAdapterPosition())).getFlag()),true);
        }
    }
}
