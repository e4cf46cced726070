package com.ap.schoolattendance.utils;

import android.view.View;

import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.adapters.omrResults.SubjectAdapter$ViewHolder;
import com.ap.schoolattendance.adapters.TeacherAdapter$MyViewHolder;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;

import java.util.ArrayList;

/**
 * Shared click handler of list rows (the name R8 gave it): kind picks what a click does with
 * owner (the adapter) and holder (its row). Kind 7: the teacher radio of ClassAdapter's teacher
 * list selects that teacher alone and hands its id to the mapping screen.
 */
public final class Utils$$ExternalSyntheticLambda9 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public Utils$$ExternalSyntheticLambda9(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                ClassAdapter adapter = (ClassAdapter) owner;
                int position = ((TeacherAdapter$MyViewHolder) holder).getAdapterPosition();
                ArrayList<TeacherData> teachers = (ArrayList<TeacherData>) adapter.classList;
                for (int i = 0; i < teachers.size(); i++) {
                    teachers.get(i).setSelected(i == position);
                }
                if (adapter.context != null) {
                    ((SubjectTeacherMappingActivity) adapter.context).selectedTeacher = teachers.get(position).getTeacherId();
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 9:
                // An OMR subject row: the holder hands the tapped position to the screen.
                ((SubjectAdapter$ViewHolder) holder).onClick(view);
                break;
            default:
                break;
        }
    }
}
