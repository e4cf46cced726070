/*
 * Holds the views for one draft-observation row, including the delete and continue labels; the
 * constructor only passes the row view on, so the public fields are assigned by the code that
 * creates the holder.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CalriNexDraftObservationAdapter$ObservationsViewHolder extends RecyclerView.ViewHolder {
    public TextView observationNameTv,modifiedDateTv,deleteTv,doTv;
    public LinearLayout observationItem;

    public CalriNexDraftObservationAdapter$ObservationsViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
