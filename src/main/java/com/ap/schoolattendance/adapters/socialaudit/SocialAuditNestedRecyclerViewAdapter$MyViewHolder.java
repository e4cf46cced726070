/*
 * Holds cached references to the widgets of one nested audit question row: question labels, a
 * plain text card, two radio buttons, a spinner, an edit field, a checkbox and a rating bar, each
 * with its enclosing layout.
 */
package com.ap.schoolattendance.adapters.socialaudit;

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

public final class SocialAuditNestedRecyclerViewAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    public TextView questionTv,radioQuestionTv,spinnerQuestionTv,editTextQuestionTv,textValue,checkboxQuestionTv,ratingQuestionTv,simpleTextView;
    public CheckBox checkBox;
    public RatingBar ratingBar;
    public LinearLayout textWithValueLayout,radioLayout,spinnerLayout;
    public LinearLayout editTextLayout,checkboxLayout,ratingLayout;
    public CardView simpleTextLayout;
    public EditText editText;
    public RadioGroup radioGroup;
    public RadioButton radioButton1,radioButton2;
    public Spinner spinner;

    /**
     * The constructor only passes the row view up; every field stays null until the nested
     * adapter's onCreateViewHolder fills it with findViewById, so binding must come after that.
     */
    public SocialAuditNestedRecyclerViewAdapter$MyViewHolder(View view) {
        super(view);

    }
}
