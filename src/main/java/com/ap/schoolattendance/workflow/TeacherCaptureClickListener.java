/*
 * Starts teacher capture for one row of the teacher registration list and then cancels the row's
 * dialog. The activity is reached through the click handler's target adapter and that adapter's
 * source. The teacher at the given position supplies the teacher id and tagged school id passed as
 * extras. Mode 0 derives isHM from the teacher's role, while any other mode always sends "Y".
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.Teachers_Data;

import app.adapters.ClickHandler;
import app.adapters2.ReportListAdapter;

public final class TeacherCaptureClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickHandler holder;
    public final int position;
    public final Dialog dialog;

    public TeacherCaptureClickListener(ClickHandler holder, int position, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                // These casts hold only while holder.target is a ReportListAdapter whose source is
                // a TeachersRegistrationActivity; otherwise they throw ClassCastException.
                Intent i1 = new Intent(((TeachersRegistrationActivity) ((ReportListAdapter) holder.target).source), CaptureTeacher.class);
                TeachersRegistrationActivity activity1 = (TeachersRegistrationActivity) ((ReportListAdapter) holder.target).source;

                // isHM is "Y" only when the role equals "23", ignoring case; any other role sends
                // "N".
                i1.putExtra("isHM", ((Teachers_Data) activity1.teachersList.get(position)).getRole().equalsIgnoreCase("23") ? "Y" : "N");
                i1.putExtra("TeacherId", ((Teachers_Data) activity1.teachersList.get(position)).getID());
                i1.putExtra("SchoolId", ((Teachers_Data) activity1.teachersList.get(position)).getTagged_SchoolId());
                activity1.startActivity(i1);
                // Unlike dismiss, cancel also notifies any cancel listener set on the dialog.
                dialog.cancel();
                break;
            default:
                Intent i3 = new Intent(((TeachersRegistrationActivity) ((ReportListAdapter) holder.target).source), CaptureTeacher.class);
                i3.putExtra("isHM", "Y");
                TeachersRegistrationActivity activity3 = (TeachersRegistrationActivity) ((ReportListAdapter) holder.target).source;
                i3.putExtra("TeacherId", ((Teachers_Data) activity3.teachersList.get(position)).getID());
                i3.putExtra("SchoolId", ((Teachers_Data) activity3.teachersList.get(position)).getTagged_SchoolId());
                activity3.startActivity(i3);
                dialog.cancel();
                break;
        }
    }
}
