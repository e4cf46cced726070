/*
 * Holds the widgets of one row in the FLN training list. The constructor only passes the root view
 * to RecyclerView.ViewHolder, so every field starts null. FLNTrainingAdapter.onCreateViewHolder
 * then looks up each widget by id, and onBindViewHolder fills one section per row.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FLNTrainingAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public TextView spinnerQuestionTv, questionTv, multicheckBoxQuestionTv, textValue, simpleTextView, checkboxQuestionTv, radioQuestionTv, editTextQuestionTv;
        public RadioButton radioButton1, radioButton2;
        public Spinner spinner;
        public CheckBox checkBox;
        public RadioGroup radioGroup;
        /**
         * Section containers, one per input type. On each bind the adapter shows at most one of
         * them and hides the rest.
         */
        public LinearLayout spinnerLayout, multicheckBoxLayout, textWithValueLayout, radioLayout, editTextLayout, checkboxLayout;
        public CardView simpleTextLayout;
        public EditText editText;
        public RecyclerView checkboxRecyclerview;

        public FLNTrainingAdapter$ViewHolder(@NonNull View view) {
            super(view);
        }
    }
