/*
 * Holds the views for one score-card row; the constructor only passes the row view on, so the
 * public view fields are assigned by the code that creates the holder.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScoreCardAdapter$ScoreCardViewHolder extends RecyclerView.ViewHolder {
    public TextView observationNameTv, observationCountTv, observationPercentTv;
    public LinearLayout llScoreCard;

    public ScoreCardAdapter$ScoreCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
