/*
 * Holds the views of one task tile and sends taps on the whole row to the adapter's click
 * listener. The listener is reached through the shared SchoolsListAdapter, whose
 * submittedSchoolsLists holds the row data in order.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.TasksSummaryData;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class TasksDashboardAdapter$TasksViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MaterialCardView taskItemLayout;
    public final TextView taskCountTv;
    public final TextView taskTypeTv;

    /**
     * Gives the listener through mClickListener and the rows through submittedSchoolsLists, which
     * must hold TasksSummaryData.
     */
    public final SchoolsListAdapter adapter;

    public TasksDashboardAdapter$TasksViewHolder(SchoolsListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        taskItemLayout = view.findViewById(R.id.taskItemLayout);
        taskCountTv = view.findViewById(R.id.taskCountTv);
        taskTypeTv = view.findViewById(R.id.taskTypeTv);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A listener of another type makes the cast throw ClassCastException; a null listener
        // drops the tap.
        TasksDashboardAdapter$TasksItemClickListener onClickListener = (TasksDashboardAdapter$TasksItemClickListener)this.adapter.mClickListener;
        if (onClickListener != null) {
            // The position is read at click time, so it follows rows that moved after binding.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((TasksSummaryData)((ArrayList) adapter.submittedSchoolsLists).get(position)).getTaskTypeId();
            }
            // The lookup above is skipped for a row being removed (NO_POSITION), so the
            // callback still runs.
            onClickListener.onTaskItemClick();
        }
    }
}
