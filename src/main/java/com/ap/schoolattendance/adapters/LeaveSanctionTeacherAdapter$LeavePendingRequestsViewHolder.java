/*
 * Holds the views of one pending-leave-request row: school name, arrow image, card layout and its
 * text, a count, the request card and a nested list. The constructor only passes the view to the
 * superclass, so every field starts null.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class LeaveSanctionTeacherAdapter$LeavePendingRequestsViewHolder extends RecyclerView.ViewHolder {
    public TextView school_name_tv;
    public ImageView single_arrow_image;
    public RelativeLayout single_card_rl;
    public TextView single_card_tv;
    public TextView single_count_tv;
    public CardView single_request_card;
    public RecyclerView single_requests_rv;

    public LeaveSanctionTeacherAdapter$LeavePendingRequestsViewHolder(View view) {
        super(view);
    }
}
