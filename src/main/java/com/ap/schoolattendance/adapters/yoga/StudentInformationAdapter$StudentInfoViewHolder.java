/*
 * Caches one RecyclerView row's checkbox, image and text views in public fields. The constructor
 * only hands the row to RecyclerView.ViewHolder, so every field stays null until other code
 * assigns it.
 */
package com.ap.schoolattendance.adapters.yoga;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StudentInformationAdapter$StudentInfoViewHolder extends RecyclerView.ViewHolder {
    public CheckBox attendedCheckbox;
    public TextView captured;
    public ImageView imageView;
    public TextView srcOfCapture;
    public TextView studentId;
    public TextView studentName;

    public StudentInformationAdapter$StudentInfoViewHolder(View view) {
        super(view);
    }
}
