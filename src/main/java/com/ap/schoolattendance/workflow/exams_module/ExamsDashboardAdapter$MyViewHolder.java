package com.ap.schoolattendance.workflow.exams_module;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Module row of ClassAdapter's exam dashboard list (classId 23); the adapter looks its views up.
 */
public final class ExamsDashboardAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public TextView tvModuleName;
    public TextView tvAnsweredCount;
    public RelativeLayout rlModules;
    public ImageView statusIv;
    public ProgressBar progressBar;

    public ExamsDashboardAdapter$MyViewHolder(View view) {
        super(view);
    }
}
