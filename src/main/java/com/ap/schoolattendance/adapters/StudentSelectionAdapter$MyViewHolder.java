/*
 * Binds one student row and handles taps on it. A tap treats the adapter's listener as the
 * StudentSelectionActivity and takes the StudentsData at the tapped position from that activity's
 * studentList. It copies the id, the name and the record itself into GlobalDeclarations static
 * fields. Only when moduleType equals "MarksEntry", ignoring case, does it then open
 * StudentsMarksActivity, whose subject sheet later shows studentName and studentId from those
 * fields.
 */
package com.ap.schoolattendance.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;

public final class StudentSelectionAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView gender;
    public final TextView child_id;
    public final TextView child_name;
    public final View view;
    /**
     * Its listener is read at tap time, not here, so a listener set after the holder is built
     * still receives taps.
     */
    public final PojoAdapter adapter;

    public StudentSelectionAdapter$MyViewHolder(PojoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.gender = (ImageView) view.findViewById(R.id.gender);
        TextView statusTv = (TextView) view.findViewById(R.id.statusTv);
        this.child_id = (TextView) view.findViewById(R.id.child_id);
        this.child_name = (TextView) view.findViewById(R.id.child_name);
        this.view = view.findViewById(R.id.side_view);
        // The whole row is the tap target; the child views found above get no listeners of their
        // own.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes taps do nothing; a non-null one must be a StudentSelectionActivity
        // or the cast below throws.
        StudentSelectionAdapter$ItemClickListener itemClickListener = (StudentSelectionAdapter$ItemClickListener) this.adapter.listener;
        if (itemClickListener != null) {
            // The position indexes studentList, so the adapter must show that same
            // filtered list.
            int adapterPosition = getAdapterPosition();
            StudentSelectionActivity studentSelectionActivity = (StudentSelectionActivity) itemClickListener;
            // The statics are written before the next activity starts so that screen finds them
            // already set.
            GlobalDeclarations.studentId = ((StudentsData) studentSelectionActivity.studentList.get(adapterPosition)).getStudentId();
            GlobalDeclarations.studentName = ((StudentsData) studentSelectionActivity.studentList.get(adapterPosition)).getStudentName();
            GlobalDeclarations.studentsData = (StudentsData) studentSelectionActivity.studentList.get(adapterPosition);
            // Any other module type only records the selection without leaving this screen.
            if (GlobalDeclarations.moduleType.equalsIgnoreCase("MarksEntry")) {
                studentSelectionActivity.startActivity(new Intent(studentSelectionActivity, StudentsMarksActivity.class));
            }
        }
    }
}
