/*
 * Row holder with question and remarks text fields; the constructor does not look them up, so both
 * stay null until something assigns them.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RejectedLessonPlanDetailsAdapter$MyViewholder extends RecyclerView.ViewHolder {

        public TextView questions;
        public TextView hmRemarks;
        public RejectedLessonPlanDetailsAdapter$MyViewholder(View itemView) {
            super(itemView);
        }
    }
