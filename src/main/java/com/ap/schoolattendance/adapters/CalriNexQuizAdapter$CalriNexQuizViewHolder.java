package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for mode 0 rows. CalriNexQuizAdapter fills every field from teach_tool_question_item
 * after construction, so the constructor looks nothing up.
 */
public final class CalriNexQuizAdapter$CalriNexQuizViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout textWithValueLayout;
    public TextView questionTv;
    public TextView textValue;
    public TextView simpleTextView;
    public LinearLayout radioLayout;
    public TextView radioQuestionTv;
    public RadioGroup radioGroup;
    public RadioButton radioButton1, radioButton2;
    public LinearLayout spinnerLayout;
    public TextView spinnerQuestionTv;
    public Spinner spinner;
    public LinearLayout editTextLayout;
    public TextView editTextQuestionTv;
    public EditText editText;

    public LinearLayout checkboxLayout;
    public TextView checkboxQuestionTv;
    public CheckBox checkBox;

    public LinearLayout ratingLayout;
    public TextView ratingQuestionTv;
    public RatingBar ratingBar;

    /**
     * Only this holder has a slot for the correct answer, which is shown after submission.
     */
    public TextView correctAnswerTv;

    public CalriNexQuizAdapter$CalriNexQuizViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
