/*
 * Row holder for the exam module's multi-choice list, holding a text, a checkbox and an image; the
 * constructor only passes the row view up, so binding code fills all three fields.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MultiCheckBoxAdapterExamModule$ViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public CheckBox checkBox;
    public ImageView checkboxImg;
    public MultiCheckBoxAdapterExamModule$ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
