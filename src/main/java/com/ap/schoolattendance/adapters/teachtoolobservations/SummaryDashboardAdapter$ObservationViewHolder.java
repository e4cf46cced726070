/*
 * Holds the name, count, percentage, layout and image views of one summary-dashboard row; the
 * constructor only passes the row view on, so the fields are assigned by its creator.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SummaryDashboardAdapter$ObservationViewHolder extends RecyclerView.ViewHolder {
    public TextView observationNameTv, observationCountTv, observationPercentTv;
    public LinearLayout  summaryItemLayout;
    public ImageView ivView;

    public SummaryDashboardAdapter$ObservationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
