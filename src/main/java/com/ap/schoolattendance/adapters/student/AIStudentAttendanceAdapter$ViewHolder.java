package com.ap.schoolattendance.adapters.student;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row for one student's attendance with name, id, a checkbox and a gender icon. The fields are
 * assigned outside the constructor.
 */
public final class AIStudentAttendanceAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public TextView studentName;

        /**
         * The Str roll number student.
         */
        public TextView studentId;

        public CheckBox attended;
        public ImageView gender;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public AIStudentAttendanceAdapter$ViewHolder(View itemView) {
            super(itemView);
        }

    }
