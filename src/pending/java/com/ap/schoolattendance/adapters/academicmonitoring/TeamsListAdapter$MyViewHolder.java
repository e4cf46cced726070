package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No views are bound here; gameName, teamName, delete_team_btn and card must be assigned before
 * use.
 */
public final class TeamsListAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public TextView gameName, teamName;
    public ImageButton delete_team_btn;
    public RelativeLayout card;

    public TeamsListAdapter$MyViewHolder(View view) {
        super(view);
    }
}
