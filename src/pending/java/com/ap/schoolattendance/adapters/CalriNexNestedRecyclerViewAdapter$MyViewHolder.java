package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.utils.SearchableDropdown;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One holder carries views for every question layout, so a single row type can show any of them.
 */
public final class CalriNexNestedRecyclerViewAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public ImageView cameraIv;
    public RecyclerView checkBoxGridRecyclerView;
    public LinearLayout checkboxLayout;
    public LinearLayout checkboxListLayout;
    public TextView checkboxListQuestionTv;
    public TextView checkboxQuestionTv;
    public ImageView datePickerIv;
    public LinearLayout datePickerLayout;
    public TextView datePickerQuestionTv;
    public TextInputLayout editLayout;
    public TextInputEditText editText;
    public LinearLayout editTextLayout;
    public ImageView faqImage;
    public LinearLayout imageLayout;
    public TextView imageQuestionTv;
    public TextView questionTv;
    public RecyclerView radioGridRecyclerView;
    public LinearLayout radioLayout;
    public LinearLayout radioListLayout;
    public TextView radioListQuestionTv;
    public RatingBar ratingBar;
    public LinearLayout ratingLayout;
    public TextView ratingQuestionTv;
    public SearchableDropdown searchableDropdown;
    public LinearLayout searchableDropdownLL;
    public TextView searchableDropdownTv;
    public TextView selectedDateTv;
    public TextView selectedTimeTv;
    public TextView simpleTextDataView;
    public CardView simpleTextLayout;
    public TextView simpleTextView;
    public Spinner spinner;
    public EditText spinnerEt;
    public LinearLayout spinnerLayout;
    public TextView spinnerQuestionTv;
    public LinearLayout textDataLayout;
    public TextView textValue;
    public LinearLayout textWithValueLayout;
    public LinearLayout timePickerLayout;
    public TextView timePickerQuestionTv;

    /**
     * Only the item view is passed to the base class. Every field starts null and must be assigned
     * before use.
     */
    public CalriNexNestedRecyclerViewAdapter$MyViewHolder(View view) {
        super(view);
    }
}
