package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One school row with a selection checkbox, id and name. The constructor assigns no field.
 */
public final class SelectedSchoolAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkbox;
    public TextView schoolId;
    public TextView schoolName;

    public SelectedSchoolAdapter$ViewHolder(View view) {
        super(view);
    }
}
