/*
 * Row holder for a teacher list in which the whole row is clickable. A click finds the teacher at
 * the row's position in TeachersActivity and opens LeaveFormActivity for that teacher with the
 * role flag "Approver". The activity is reached by casting the adapter's mClickListener, so when
 * no listener is set the click does nothing.
 */
package com.ap.schoolattendance.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmittedTeacherssList;
import com.ap.schoolattendance.workflow.TeachersActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

public final class TeachersListAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SchoolsListAdapter adapter;
    public final LinearLayout linearLayout;
    public final LinearLayout second_LL;
    public final TextView teacherName_tv;
    public final TextView teacher_id_tv;

    /**
     * Views are looked up once and kept in final fields; registering this holder as the row's own
     * listener sends taps anywhere on the row to onClick.
     */
    public TeachersListAdapter$MyViewHolder(SchoolsListAdapter schoolsListAdapter, View view) {
        super(view);
        this.adapter = schoolsListAdapter;
        this.linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout_teacherName_ll);
        this.second_LL = (LinearLayout) view.findViewById(R.id.linearlayout_setText_TID_TName);
        this.teacher_id_tv = (TextView) view.findViewById(R.id.teacher_id_tv);
        this.teacherName_tv = (TextView) view.findViewById(R.id.teacher_name_tv);
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mClickListener must hold a TeachersActivity; any other type throws ClassCastException
        // here.
        TeachersActivity teachersActivity = (TeachersActivity) this.adapter.mClickListener;
        if (teachersActivity != null) {
            // The position indexes teachersActivity.teachers, so that list must be in the
            // same order as the rows.
            int adapterPosition = getAdapterPosition();
            String teacherId = ((SubmittedTeacherssList) teachersActivity.teachers.get(adapterPosition)).getTeacherId();
            Intent intent = new Intent(teachersActivity, LeaveFormActivity.class);
            // LeaveFormActivity receives the id under "teacherId" and the fixed value "Approver"
            // under "flag".
            intent.putExtra("teacherId", teacherId);
            intent.putExtra("flag", "Approver");
            teachersActivity.startActivity(intent);
        }
    }
}
