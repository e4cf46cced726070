/*
 * Feeds a RecyclerView on the green points screen in one of two modes fixed at construction: mode
 * 0 shows the activity's monthly green points list, and any other mode shows its rubric list. The
 * item count, the inflated layout, the holder class and the binding all switch on the same mode.
 * Because of this, each holder passed to onBindViewHolder is the kind that onCreateViewHolder
 * made. Rows read the activity's lists directly by position.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GreenPoints;
import com.ap.schoolattendance.beans.RubricksPoints;

import helpers.ViewInflater;

public final class GreenPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any value other than 0 selects rubric mode; being final, the layout and binding choices
     * cannot diverge after creation.
     */
    public final int mode;
    public final MyGreenPointsActivity activity;

    public GreenPointsAdapter(MyGreenPointsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        MyGreenPointsActivity activity = this.activity;
        switch (mode) {
            case 0:
                return activity.greenPointsList.size();
            default:
                return activity.rubricksPointsList.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every branch defers to the base class, so the mode has no effect on item ids.
        switch (mode) {
            case 0:
                return super.getItemId(position);
            case 1:
                return super.getItemId(position);
        }
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, while onCreateViewHolder ignores viewType and
        // picks the layout from mode alone.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                final View view = ViewInflater.inflate(parent, R.layout.green_points_list_item, parent, false);
                return new GreenPointsViewHolder(view);
            default:
                final View view1 = ViewInflater.inflate(parent, R.layout.rubricks_points_list_item, parent, false);
                return new RubricksViewHolder(view1);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyGreenPointsActivity activity = this.activity;
        switch (mode) {
            case 0:
                GreenPoints points = (GreenPoints) activity.greenPointsList.get(position);
                // Text before the first hyphen becomes the month and text after it the year; a
                // value with no hyphen yields one element, and months[1] then throws
                // ArrayIndexOutOfBoundsException.
                String[] months = points.getMonth().split("-");
                ((GreenPointsViewHolder) holder).yearText.setText(months[1]);
                ((GreenPointsViewHolder) holder).monthText.setText(months[0]);
                ((GreenPointsViewHolder) holder).healthStatusText.setText(points.getPlantHealth());
                ((GreenPointsViewHolder) holder).greenPointsText.setText(points.getGreenPoints());
                ((GreenPointsViewHolder) holder).teacherText.setText(points.getTeacherName());
                break;
            default:
                // The cast matches because onCreateViewHolder built a RubricksViewHolder for the
                // same mode.
                RubricksPoints rubricksPoints = (RubricksPoints) activity.rubricksPointsList.get(position);
                ((RubricksViewHolder) holder).totalPointsView.setText(rubricksPoints.getTotalPoints());
                ((RubricksViewHolder) holder).performanceLevelView.setText(rubricksPoints.getPerformanceLevel());
                ((RubricksViewHolder) holder).descriptionView.setText(rubricksPoints.getDescription());
                break;
        }
    }

    /** A month's green points row: month, year, plant health, points and the teacher. */
    public static final class GreenPointsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is built, so binding only sets text.
         */
        public final TextView monthText, yearText, healthStatusText, greenPointsText, teacherText;

        public GreenPointsViewHolder(View view) {
            super(view);
            monthText = view.findViewById(R.id.monthTv);
            yearText = view.findViewById(R.id.yearTv);
            healthStatusText = view.findViewById(R.id.healthStatusTv);
            greenPointsText = view.findViewById(R.id.greenPointsTv);
            teacherText = view.findViewById(R.id.teacherTv);
        }
    }

    /** A rubric row: total points, performance level and its description. */
    public static final class RubricksViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is built, so binding only sets text.
         */
        public final TextView totalPointsView, performanceLevelView, descriptionView;

        public RubricksViewHolder(View view) {
            super(view);
            totalPointsView = view.findViewById(R.id.totalPointsTv);
            performanceLevelView = view.findViewById(R.id.performanceLevelTv);
            descriptionView = view.findViewById(R.id.descriptionTv);
        }
    }
}
