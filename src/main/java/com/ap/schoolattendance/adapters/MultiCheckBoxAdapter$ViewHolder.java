/*
 * Row holder for a multi-choice list with a label and a checkbox; the constructor leaves both
 * public fields for binding code to fill.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MultiCheckBoxAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public TextView checkboxOptionTV;
    public CheckBox checkBox;
    public MultiCheckBoxAdapter$ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
