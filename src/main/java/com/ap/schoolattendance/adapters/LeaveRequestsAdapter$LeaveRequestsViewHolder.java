/*
 * Holds the views of one leave request entry: an arrow image, a layout, a text view, a card and a
 * nested RecyclerView. The constructor only passes the item view to RecyclerView.ViewHolder.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class LeaveRequestsAdapter$LeaveRequestsViewHolder extends RecyclerView.ViewHolder {
    public ImageView single_arrow_image;
    public RelativeLayout single_card_rl;
    public TextView single_card_tv;
    public CardView single_request_card;
    public RecyclerView single_requests_rv;

    public LeaveRequestsAdapter$LeaveRequestsViewHolder(View itemView) {
        super(itemView);
    }
}
