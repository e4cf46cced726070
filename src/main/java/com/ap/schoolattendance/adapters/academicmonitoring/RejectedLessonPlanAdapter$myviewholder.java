/*
 * Row holder with one text field for a rejected-lesson-plan list; the constructor leaves the field
 * unset, so it stays null until assigned.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RejectedLessonPlanAdapter$myviewholder extends RecyclerView.ViewHolder {

        public TextView listofrejected;
        public RejectedLessonPlanAdapter$myviewholder(View itemView) {
            super(itemView);
        }
    }
