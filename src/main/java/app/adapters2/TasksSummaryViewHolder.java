package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.card.MaterialCardView;

import app.adapters.CalendarAndTasksAdapter;

/**
 * A task summary card of the observations dashboard: count, type and a card tinted by the task's
 * colour.
 */
public final class TasksSummaryViewHolder extends RecyclerView.ViewHolder {
    public final CalendarAndTasksAdapter adapter;
    public final MaterialCardView taskCard;
    public final TextView taskCountText;
    public final TextView taskTypeText;

    public TasksSummaryViewHolder(CalendarAndTasksAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.taskCard = view.findViewById(R.id.taskItemLayout);
        this.taskCountText = view.findViewById(R.id.taskCountTv);
        this.taskTypeText = view.findViewById(R.id.taskTypeTv);
    }
}
