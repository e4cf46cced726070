/*
 * Holds the card, type icon, type label and count views of one leave report row. The constructor
 * assigns none of the fields, and onClick has an empty body.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class LeaveReportAdapter$LeaveReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CardView parentCard;
    public ImageView leaveTypeIcon;
    public TextView leaveTypeText, leaveTypeCount;

    public LeaveReportAdapter$LeaveReportViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {

    }
}
