package com.ap.schoolattendance.adapters.ptm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor binds nothing; dataItemTv stays null until assigned elsewhere.
 */
public final class PtmInviteesAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public TextView dataItemTv;

    public PtmInviteesAdapter$MyViewHolder(View view) {
        super(view);
    }
}
