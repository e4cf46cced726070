package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BaselineStudentsListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public View line;

    public BaselineStudentsListAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
