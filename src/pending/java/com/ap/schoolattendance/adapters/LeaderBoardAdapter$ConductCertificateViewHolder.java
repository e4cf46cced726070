package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaderboard row holder. LeaderBoardAdapter.onCreateViewHolder fills its fields after
 * construction, not this class.
 */
public final class LeaderBoardAdapter$ConductCertificateViewHolder extends RecyclerView.ViewHolder {
    public TextView studentName;
    public TextView greenPoints;

    public LeaderBoardAdapter$ConductCertificateViewHolder(View itemView) {
        super(itemView);
    }
}
