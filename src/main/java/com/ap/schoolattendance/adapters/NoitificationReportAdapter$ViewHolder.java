/*
 * Row holder for a notification report row showing a month-year label and a sent count inside a
 * parent layout; binding code, not the constructor, assigns the three public fields.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NoitificationReportAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public TextView monthYear;
    public TextView sentCount;
    public RelativeLayout parentLL;
    public NoitificationReportAdapter$ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
