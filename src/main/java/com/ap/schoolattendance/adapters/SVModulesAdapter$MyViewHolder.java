/*
 * RecyclerView holder for a module row, with a name, an answered count, a status icon, a progress
 * bar and a container layout.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SVModulesAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public RelativeLayout rlModules;
    public ImageView statusIv;
    public TextView tvAnsweredCount;
    public TextView tvModuleName;
    /**
     * Only passes the view up, so every field stays null until the owning adapter assigns it.
     */
    public SVModulesAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }
}
