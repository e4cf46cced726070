/*
 * Feeds one RecyclerView in one of two modes, fixed by the constructor: mode 0 shows calendar days
 * from EachDate items, and any other mode shows task summary cards from TasksSummaryData items.
 * The mode decides which holder onCreateViewHolder builds and which cast onBindViewHolder makes,
 * so the two always agree. In calendar mode each cell's colors come from the date's flag. In task
 * mode each card takes its count, type and optional color from the item.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.teachtoolobservations.TasksSummaryData;
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDropdownListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.adapters2.TasksSummaryViewHolder;
import handlers.AttendanceDataSource;
import helpers.ViewInflater;

public final class CalendarAndTasksAdapter extends RecyclerView.Adapter {
    /**
     * Set to 0 by the Calendar constructor and to 1 by the activity constructor. Every switch here
     * treats values other than 0 as task mode.
     */
    public final int mode;
    public ArrayList items;
    /**
     * Holds the Calendar in mode 0 and the AttendanceDataSource in mode 1, so it is cast to
     * Calendar only on the calendar path.
     */
    public Object dataSource;
    /**
     * The observations dashboard's listener for its task cards.
     */
    public ObservationDropdownListener tasksClickListener;

    public final Context context;


    public CalendarAndTasksAdapter(Context context, ArrayList items, Calendar calendar) {
        super();
        this.mode = 0;
        this.items = items;
        this.dataSource = calendar;
        this.context = context;
    }

    /**
     * Task-mode constructor: the list passed in replaces the empty list created just before it,
     * and a null list is allowed.
     */
    public CalendarAndTasksAdapter(FragmentActivity activity, ArrayList items, AttendanceDataSource source) {
        super();
        this.mode = 1;
        this.items = new ArrayList();
        this.context = activity;
        this.items = items;
        this.dataSource = source;
    }

    @Override
    public final int getItemCount() {
        // Calendar mode reads the list size directly and so needs a non-null list. Task mode
        // returns 0 for a null list.
        switch (mode) {
            case 0:
                return this.items.size();
        }
        ArrayList list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList list = this.items;
        switch (mode) {
            case 0: {
                CalendarDateViewHolder dateHolder = (CalendarDateViewHolder) holder;
                Date date = ((EachDate) list.get(position)).getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.get(Calendar.MONTH);
                calendar.get(Calendar.YEAR);
                ((Calendar) dataSource).get(2);
                ((Calendar) dataSource).get(1);
                TextView dateText = dateHolder.dateText;
                dateText.setText(String.valueOf(day));
                Context ctx = context;
                // White is applied first as the default. A flag that matches none of the cases
                // below leaves a white cell with its text color unchanged.
                int white = ctx.getResources().getColor(R.color.white);
                RelativeLayout dateLayout = dateHolder.dateLayout;
                dateLayout.setBackgroundColor(white);
                // Flags are compared ignoring case. "S" and "SS" give light pink, "H" light green,
                // "P" light yellow, "N" light orange and "PM" light blue, each with black text,
                // while "D" gives grey text on a grey background.
                boolean isS = ((EachDate) list.get(position)).getFlag().equalsIgnoreCase("S");
                if (!isS && !((EachDate) list.get(position)).getFlag().equalsIgnoreCase("SS")) {
                    int colorRes;
                    if (((EachDate) list.get(position)).getFlag().equalsIgnoreCase("H")) {
                        dateText.setTextColor(ctx.getResources().getColor(R.color.black));
                        colorRes = R.color.light_green1;
                        dateLayout.setBackgroundColor(ctx.getResources().getColor(colorRes));
                        return;
                    }
                    if (((EachDate) list.get(position)).getFlag().equalsIgnoreCase("P")) {
                        dateText.setTextColor(ctx.getResources().getColor(R.color.black));
                        colorRes = R.color.light_yellow;
                        dateLayout.setBackgroundColor(ctx.getResources().getColor(colorRes));
                        return;
                    }
                    if (((EachDate) list.get(position)).getFlag().equalsIgnoreCase("N")) {
                        dateText.setTextColor(ctx.getResources().getColor(R.color.black));
                        colorRes = R.color.light_orange;
                        dateLayout.setBackgroundColor(ctx.getResources().getColor(colorRes));
                        return;
                    }
                    if (((EachDate) list.get(position)).getFlag().equalsIgnoreCase("PM")) {
                        dateText.setTextColor(ctx.getResources().getColor(R.color.black));
                        colorRes = R.color.light_blue;
                        dateLayout.setBackgroundColor(ctx.getResources().getColor(colorRes));
                        return;
                    }
                    // Only "D" goes on to the grey styling below; any other flag returns here.
                    if (!((EachDate) list.get(position)).getFlag().equalsIgnoreCase("D")) {
                        return;
                    }
                } else {
                    dateLayout.setBackgroundColor(ctx.getResources().getColor(R.color.light_pink));
                    dateText.setTextColor(ctx.getResources().getColor(R.color.black));
                    return;
                }
                dateText.setTextColor(ctx.getResources().getColor(R.color.grey2));
                dateLayout.setBackgroundColor(ctx.getResources().getColor(R.color.grey50));
                return;
            }
            default: {
                TasksSummaryViewHolder tasksHolder = (TasksSummaryViewHolder) holder;
                // Task rows are read through the holder's current adapter position rather than the
                // position argument.
                tasksHolder.taskCountText.setText(((TasksSummaryData) list.get(tasksHolder.getAdapterPosition())).getTaskCount());

                TextView taskTypeText = tasksHolder.taskTypeText;
                String taskType = ((TasksSummaryData) list.get(tasksHolder.getAdapterPosition())).getTaskType();
                taskTypeText.setText(taskType);

                // An empty color string keeps the card's existing background. Otherwise
                // Color.parseColor accepts forms such as "#FF5722" and throws
                // IllegalArgumentException for text it cannot parse.
                if (((TasksSummaryData) list.get(tasksHolder.getAdapterPosition())).getTaskColor().equalsIgnoreCase("")) {
                    return;
                }

                int taskColor = Color.parseColor(((TasksSummaryData) list.get(tasksHolder.getAdapterPosition())).getTaskColor());
                tasksHolder.taskCard.setCardBackgroundColor(taskColor);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View dateView = ViewInflater.inflate(parent, R.layout.calendar_single_card_view, parent, false);
                return new CalendarDateViewHolder(dateView);
        }
        View taskView = ViewInflater.inflate(parent, R.layout.teach_tool_observations_tasks_item, parent, false);
        // The task holder receives this adapter; the calendar holder does not.
        return new TasksSummaryViewHolder(this, taskView);
    }
}
