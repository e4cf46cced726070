package com.ap.schoolattendance.adapters.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor binds no views; all six fields stay null until assigned elsewhere.
 */
public final class ActionAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public ImageView downloadPdf;
    public ImageView action;
    public TextView title;
    public TextView date;
    public TextView description;
    public TextView status;

    public ActionAdapter$ViewHolder(View view) {
        super(view);
    }
}
