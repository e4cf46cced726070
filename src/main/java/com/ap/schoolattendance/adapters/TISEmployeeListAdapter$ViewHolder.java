/*
 * Holds the name, teacher ID and school text views of one employee row and reports taps to the
 * adapter's listener by position. The adapter's listener field must implement
 * OnEmployeeClickListener or the cast throws; while it is null, taps are ignored.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;

public final class TISEmployeeListAdapter$ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final PojoAdapter adapter;
        public final TextView teacherName;
        public final TextView teacher_id;
        public final TextView school_id;

        public TISEmployeeListAdapter$ViewHolder(PojoAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            teacherName = itemView.findViewById(R.id.teacher_name);
            teacher_id = itemView.findViewById(R.id.teacherID);
            school_id = itemView.findViewById(R.id.school);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            TISEmployeeListAdapter$OnEmployeeClickListener listener =
                    (TISEmployeeListAdapter$OnEmployeeClickListener) adapter.listener;
            if (listener != null) {
                // The position is passed on without a check, so the receiver can get NO_POSITION
                // (-1) for a row that is detached or awaiting layout.
                listener.onEmployeeClick(getAdapterPosition());
            }
        }
    }
