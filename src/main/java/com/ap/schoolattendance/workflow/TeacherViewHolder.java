/*
 * Holds the views of one teacher row in a RecyclerView, so the adapter can fill in the name, id
 * and role and reach the row layout without repeating the lookups.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TeacherViewHolder extends RecyclerView.ViewHolder {
    public final TextView teacherNameView;

    public final TextView teacherIdView;

    public final TextView roleView;

    public final RelativeLayout teacherLayout;
    /**
     * Each lookup returns null if the id is missing from itemView's layout, which leaves that
     * field null; a view of another type fails its cast with ClassCastException during
     * construction.
     */
    public TeacherViewHolder(View itemView) {
        super(itemView);
        this.teacherNameView = (TextView) itemView.findViewById(R.id.teacher_name);
        this.teacherIdView = (TextView) itemView.findViewById(R.id.id);
        this.roleView = (TextView) itemView.findViewById(R.id.role);
        CardView cardView = (CardView) itemView.findViewById(R.id.card);
        this.teacherLayout = (RelativeLayout) itemView.findViewById(R.id.rl_teacher);
        TextView schoolLabel = (TextView) itemView.findViewById(R.id.school_name_lable);
        TextView teacherIdLabel = (TextView) itemView.findViewById(R.id.teacher_id);
        TextView roleLabel = (TextView) itemView.findViewById(R.id.role_lable);
    }
}
