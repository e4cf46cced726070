/*
 * Holds the three TextViews of one performance row: total points, performance level and
 * description. They are found by id once, in the constructor, so an adapter can fill them without
 * repeated lookups.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class PerformanceViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final TextView performanceLevelView;
    public final TextView totalPointsView;

    /**
     * The item layout must contain pointsCard, which is cast to CardView, along with
     * totalPointsTv, performanceLevelTv and descriptionTv.
     */
    public PerformanceViewHolder(View view) {
        super(view);
        CardView cardView = (CardView) view.findViewById(R.id.pointsCard);
        this.totalPointsView = (TextView) view.findViewById(R.id.totalPointsTv);
        this.performanceLevelView = (TextView) view.findViewById(R.id.performanceLevelTv);
        this.descriptionView = (TextView) view.findViewById(R.id.descriptionTv);
    }
}
