/*
 * RecyclerView holder for a question row, with one layout, question label and input for each
 * answer style: checkbox, free text, a two-choice radio group, rating, spinner with text, a plain
 * text card and text with a value. SubQuestionWatcher reads this holder's adapter position to
 * locate its data entry.
 */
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public LinearLayout checkboxLayout;
    public TextView checkboxQuestionTv;
    public EditText editText;
    public LinearLayout editTextLayout;
    public TextView editTextQuestionTv;
    public TextView questionTv;
    /**
     * The radio group offers exactly these two buttons.
     */
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    public RadioGroup radioGroup;
    public LinearLayout radioLayout;
    public TextView radioQuestionTv;
    public RatingBar ratingBar;
    public LinearLayout ratingLayout;
    public TextView ratingQuestionTv;
    public CardView simpleTextLayout;
    public TextView simpleTextView;
    public Spinner spinner;
    public EditText spinnerEt;
    public LinearLayout spinnerLayout;
    public TextView spinnerQuestionTv;

    public TextView textValue;
    public LinearLayout textWithValueLayout;

    /**
     * No views are looked up here, so each field is null until the adapter assigns it.
     */
    public SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder(View view) {
        super(view);

    }
}
