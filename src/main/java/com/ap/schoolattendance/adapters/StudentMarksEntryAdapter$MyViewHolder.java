/*
 * Holds a marks row's header, marks field, maximum label and text listener; the constructor only
 * calls super, so all four fields stay null until a caller assigns them.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StudentMarksEntryAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;
    public EditText marksSecured;
    public TextView maxMarks;
    public StudentMarksEntryAdapter$MyCustomEditTextListener myCustomEditTextListener;

    public StudentMarksEntryAdapter$MyViewHolder(View view) {
        super(view);
    }
}
