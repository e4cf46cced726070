/*
 * Row holder for a question list: it holds the question text, a yes/no radio group and a remarks
 * field, all null until set after construction.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LPAQuestionsAdapter$CustomViewHolder extends RecyclerView.ViewHolder {
    public TextView Questions;
    public RadioButton radioBtnNo;
    public RadioButton radioBtnYes;
    public RadioGroup radioGroup;
    public EditText remarks;

    public LPAQuestionsAdapter$CustomViewHolder(@NonNull View view) {
        super(view);
    }
}
