package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ByjusLearningPerformanceAdapter$ByjusPerformanceViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout parent_root_ll;
    public TextInputEditText learning_percent_et;
    public TextView subject_tv;
    public StudentMarksEntryAdapter$MyCustomEditTextListener learningProgressTextWatcher;

    public ByjusLearningPerformanceAdapter$ByjusPerformanceViewHolder(View itemView) {
        super(itemView);
    }
}
