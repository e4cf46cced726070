package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose textView is not set in this constructor.
 */
public final class CustomDistrictAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public CustomDistrictAdapter$MyViewHolder(View view) {
        super(view);
    }
}
