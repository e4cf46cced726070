/*
 * Holds one mandal row's view for a RecyclerView; the constructor only passes the view to the base
 * class and leaves linearLayout and mandalName unset.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MandalAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout linearLayout;
    public TextView mandalName;

    public MandalAdapter$ViewHolder(View view) {
        super(view);
    }
}
