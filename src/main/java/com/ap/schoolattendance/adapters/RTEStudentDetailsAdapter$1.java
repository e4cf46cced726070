package com.ap.schoolattendance.adapters;

import android.view.View;

import com.ap.schoolattendance.adapters.exams.SubjectsAdapter;

/**
 * Expand toggle for one row. The adapter keeps at most one row expanded, tracked by
 * selectedItemPosition, where -1 means none.
 */
public final class RTEStudentDetailsAdapter$1 implements View.OnClickListener {
    public final SubjectsAdapter adapter;
    public final boolean isExpanded;
    public final RTEStudentDetailsAdapter$MyViewHolder holder;
    public final int position;

    public RTEStudentDetailsAdapter$1(SubjectsAdapter adapter, boolean isExpanded, RTEStudentDetailsAdapter$MyViewHolder myViewHolder, int i) {
        this.adapter = adapter;
        this.isExpanded = isExpanded;
        this.holder = myViewHolder;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        boolean z = this.isExpanded;
        SubjectsAdapter subjectsAdapter = this.adapter;
        // Collapsing clears the selection. Expanding redraws both the old and new rows, e.g.
        // moving from 2 to 5 refreshes rows 2 and 5.
        if (z) {
            subjectsAdapter.selectedItemPosition = -1;
            subjectsAdapter.notifyItemChanged(this.holder.getAdapterPosition());
        } else {
            int i = subjectsAdapter.selectedItemPosition;
            subjectsAdapter.selectedItemPosition = this.position;
            subjectsAdapter.notifyItemChanged(i);
            subjectsAdapter.notifyItemChanged(subjectsAdapter.selectedItemPosition);
        }
    }
}
