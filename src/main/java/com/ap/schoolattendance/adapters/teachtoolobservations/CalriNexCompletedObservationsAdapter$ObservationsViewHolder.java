/*
 * Holds the views for one completed-observation row; the constructor only passes the row view to
 * RecyclerView.ViewHolder, so the public view fields are filled in by the code that creates it.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CalriNexCompletedObservationsAdapter$ObservationsViewHolder extends RecyclerView.ViewHolder {
    public TextView observationNameTv,modifiedDateTv;
    public LinearLayout observationItem;

    public CalriNexCompletedObservationsAdapter$ObservationsViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
