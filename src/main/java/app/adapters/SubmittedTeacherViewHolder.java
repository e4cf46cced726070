/*
 * Shows one submitted teacher's id and name in a list row. Tapping the row looks up that teacher
 * in the TeachersActivity's teachers list by adapter position and opens LeaveFormActivity for that
 * teacher with the flag "Approver". The holder keeps its adapter so it can read the click handler
 * at tap time; a handler set or cleared after the holder was created is seen on the next tap.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmittedTeacherssList;
import com.ap.schoolattendance.workflow.TeachersActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

public final class SubmittedTeacherViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView teacherIdText, teacherNameText;
    public final LinearLayout teacherNameLayout, teacherIdNameLayout;

    public final MultiTypeAdapter owner;

    public SubmittedTeacherViewHolder(MultiTypeAdapter owner, View teacherView) {
        super(teacherView);
        this.owner = owner;
        teacherNameLayout = teacherView.findViewById(R.id.linearlayout_teacherName_ll);
        teacherIdNameLayout = teacherView.findViewById(R.id.linearlayout_setText_TID_TName);
        teacherIdText = teacherView.findViewById(R.id.teacher_id_tv);
        teacherNameText = teacherView.findViewById(R.id.teacher_name_tv);

        // The whole row view takes the click, not just the id or name labels.
        teacherView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The handler must be a TeachersActivity, and the position indexes its teachers
        // list, so that list must be in row order. Clicks do nothing when no owner is set.
        if (this.owner.teacherClickHandler != null) {
            TeacherClickHandler listener = this.owner.teacherClickHandler;
            int adapterPosition = getAdapterPosition();
            // A holder being removed reports NO_POSITION (-1), and returning here keeps get from
            // being called with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            TeachersActivity activity = (TeachersActivity) listener;
            String teacherId = ((SubmittedTeacherssList) activity.teachers.get(adapterPosition)).getTeacherId();
            // opens the leave form of the clicked teacher for approval
            Intent intent = new Intent(activity, LeaveFormActivity.class);
            // The id goes under the key "teacherId" and the literal "Approver" under "flag", so
            // the receiving screen must read these same keys.
            intent.putExtra("teacherId", teacherId);
            intent.putExtra("flag", "Approver");
            activity.startActivity(intent);
        }
    }

}
