/*
 * Holds a planned visit row's class name, teacher ID and medium ID text views. The constructor
 * leaves all three null for the adapter to assign.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlannedVisitsAdapter$PlannedVisitsViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameTv;
        public TextView teacherIdTv;
        public TextView mediumIdTv;

        public PlannedVisitsAdapter$PlannedVisitsViewHolder(View view) {
            super(view);

        }
    }
