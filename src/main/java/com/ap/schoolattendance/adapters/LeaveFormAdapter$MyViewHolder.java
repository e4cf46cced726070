/*
 * Holds the views of one leave form row: a bold and a normal label and two day-count fields with
 * their input layouts. The constructor assigns none of them; LeaveFormAdapter.onCreateViewHolder
 * fills them after inflating the row.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class LeaveFormAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    public EditText et_availed_days;
    public TextInputLayout et_layout_availed_days;
    public TextInputLayout et_layout_no_of_days;
    public EditText et_no_of_days;
    public TextView textView_bold;
    public TextView textView_normal;

    public LeaveFormAdapter$MyViewHolder(View view) {
        super(view);
    }
}
