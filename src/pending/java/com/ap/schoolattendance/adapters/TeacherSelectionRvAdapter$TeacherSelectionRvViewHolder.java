/*
 * Row holder for a teacher picker in ClassTeacherMappingActivity, with the radio button hidden so
 * the row itself is the choice. A click reaches the activity through the adapter's listener, a
 * SubModulesActivity$$ExternalSyntheticLambda0 whose f$0 is the activity. It closes the selection
 * dialog, stores the teacher at that position and filters mappedClasses down to that teacher.
 * Matching classes are shown through a new SchoolsListAdapter; with none, the list is cleared and
 * the error layout is shown.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;
import com.ap.schoolattendance.workflow.SubModulesActivity$$ExternalSyntheticLambda0;

import java.util.ArrayList;

public final class TeacherSelectionRvAdapter$TeacherSelectionRvViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final PojoAdapter this$0;
    public final TextView teacherName;

    public TeacherSelectionRvAdapter$TeacherSelectionRvViewHolder(PojoAdapter this$0, View itemView) {
        super(itemView);
        this.this$0 = this$0;
        RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.teacherRadio);
        this.teacherName = (TextView) itemView.findViewById(R.id.teacherName);
        // 8 is View.GONE, so the radio button takes no space in the row.
        radioButton.setVisibility(8);
        itemView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SubModulesActivity$$ExternalSyntheticLambda0 subModulesActivity$$ExternalSyntheticLambda0 = (SubModulesActivity$$ExternalSyntheticLambda0) this.this$0.listener;
        if (subModulesActivity$$ExternalSyntheticLambda0 != null) {
            int adapterPosition = getAdapterPosition();
            // f$0 must be a ClassTeacherMappingActivity; the cast throws otherwise.
            ClassTeacherMappingActivity this$0 = (ClassTeacherMappingActivity) subModulesActivity$$ExternalSyntheticLambda0.f$0;
            if (this$0.teacherSelectionAlertDialog.isShowing()) {
                this$0.teacherSelectionAlertDialog.dismiss();
            }
            // With a null teachers list the click only closes the dialog.
            if (this$0.teachers != null) {
                this$0.selectTeacherTv.setText(((TeacherData) this$0.teachers.get(adapterPosition)).getTeacherName() + " (" + ((TeacherData) this$0.teachers.get(adapterPosition)).getTeacherId() + ")");
                this$0.selectedTeacher = (TeacherData) this$0.teachers.get(adapterPosition);
                this$0.selectedMappedClasses = new ArrayList<>();
                if (this$0.mappedClasses != null) {
                    // Teacher ids are compared ignoring case, e.g. a class tagged "t01" is kept
                    // for teacher "T01"; a null mappedClasses leaves the selection empty.
                    for (int i = 0; i < this$0.mappedClasses.size(); i++) {
                        if (((MappedClass) this$0.mappedClasses.get(i)).getTaggedTeacherId().equalsIgnoreCase(this$0.selectedTeacher.getTeacherId())) {
                            this$0.selectedMappedClasses.add((MappedClass) this$0.mappedClasses.get(i));
                        }
                    }
                }
                // 0 is View.VISIBLE; the add button and header show whether or not any classes
                // match.
                this$0.add_new_btn.setVisibility(0);
                this$0.cls_teacher_rv_header.setVisibility(0);
                if (this$0.selectedMappedClasses.size() > 0) {
                    this$0.mapped_classes_rv.setVisibility(0);
                    this$0.errorLayout.setVisibility(8);
                    this$0.adapter = new SchoolsListAdapter(7, this$0.selectedMappedClasses);
                    // The activity becomes the new adapter's click listener, so taps on mapped
                    // classes reach it.
                    this$0.adapter.mClickListener = this$0;
                    android.support.v4.media.session.AppHelpers.setVerticalLayout(this$0.mapped_classes_rv);
                    this$0.mapped_classes_rv.setAdapter(this$0.adapter);
                    return;
                }
                this$0.mapped_classes_rv.setVisibility(8);
                // Removing the adapter drops the rows of a previously selected teacher before the
                // error layout is shown.
                this$0.adapter = null;
                this$0.mapped_classes_rv.setAdapter(null);
                this$0.errorLayout.setVisibility(0);
            }
        }
    }
}
