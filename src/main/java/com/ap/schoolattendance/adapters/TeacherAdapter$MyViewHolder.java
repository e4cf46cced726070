/*
 * Row holder for a radio button and a teacher name; the constructor does no lookups, so both
 * fields stay null unless other code assigns them.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TeacherAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    public TextView teacherName;

    public TeacherAdapter$MyViewHolder(View view) {
        super(view);
    }
}
