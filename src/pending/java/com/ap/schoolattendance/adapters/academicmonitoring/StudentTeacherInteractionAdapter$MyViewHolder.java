package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor binds no views, so question, radioGroup and the three radio buttons stay null
 * until assigned elsewhere.
 */
public final class StudentTeacherInteractionAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public TextView question;
    public RadioGroup radioGroup;
    public RadioButton radioNA, radioYes, radioNo;

    public StudentTeacherInteractionAdapter$MyViewHolder(View view) {
        super(view);
    }
}
