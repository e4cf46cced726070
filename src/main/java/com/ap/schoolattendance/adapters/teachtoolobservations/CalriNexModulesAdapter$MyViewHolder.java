package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one module row's views. The constructor only stores the root view;
 * CalriNexModulesAdapter.onCreateViewHolder fills these fields.
 */
public final class CalriNexModulesAdapter$MyViewHolder extends RecyclerView.ViewHolder
{

    public TextView tvModuleName, tvAnsweredCount;
    public RelativeLayout rlModules;
    public ProgressBar progressBar;
    public ImageView statusIv;

    public CalriNexModulesAdapter$MyViewHolder(final View view)
    {
        super(view);
    }
}
