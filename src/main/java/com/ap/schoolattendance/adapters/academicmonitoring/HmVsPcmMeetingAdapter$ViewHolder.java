/*
 * Row holder for a meeting list with a text view and a radio group of two buttons; all four fields
 * start null and are set by whoever creates the holder.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HmVsPcmMeetingAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public RadioButton rad1;
    public RadioButton rad2;
    public RadioGroup radioGroup;
    public TextView textView;

    public HmVsPcmMeetingAdapter$ViewHolder(@NonNull View view) {
        super(view);
    }
}
