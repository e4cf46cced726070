/*
 * Handles the two buttons of TeacherObservationsActivity. Action 0 closes the screen, and any
 * other value returns to MainActivity by clearing the screens above an existing instance.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.MainActivity;

public final class TeacherObservationsClickListener implements View.OnClickListener {
    public final int action;
    public final TeacherObservationsActivity activity;

    public TeacherObservationsClickListener(TeacherObservationsActivity teacherObservationsActivity, int i) {
        this.action = i;
        this.activity = teacherObservationsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        TeacherObservationsActivity teacherObservationsActivity = this.activity;
        switch (i) {
            case 0:
                // finish() removes only this screen, and whatever lies below it in the stack
                // resumes.
                teacherObservationsActivity.finish();
                return;
            default:
                // Every value other than 0 lands here, so an unexpected action also navigates to
                // MainActivity.
                Intent intent = new Intent(teacherObservationsActivity, (Class<?>) MainActivity.class);
                // The back stack is unwound to an existing MainActivity rather than
                // growing.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                teacherObservationsActivity.startActivity(intent);
                return;
        }
    }
}
