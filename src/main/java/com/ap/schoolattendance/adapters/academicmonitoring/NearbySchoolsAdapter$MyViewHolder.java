/*
 * Row holder for a nearby-schools list with three text fields; the constructor does not look them
 * up, so they stay null until something assigns them.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NearbySchoolsAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    public TextView
            udiseCode, schoolName, distance;

    public NearbySchoolsAdapter$MyViewHolder(View view) {
        super(view);
    }
}
