/*
 * Click handler for a dialog owned by a TimeoutCountDownTimer. It opens the student information
 * screen from the timer's ExamDashboardActivity target and then cancels the dialog. The intent
 * clears activities above an existing student information screen. It adds an isTeacher extra of
 * "YB" when the activity's isTeacher equals "Y" (ignoring case); a null isTeacher adds nothing.
 * Both branches behave alike, so the action value only selects which of two equivalent paths runs.
 */
package app.exams.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;

import app.adapters.TimeoutCountDownTimer;

public final class StudentInfoClickListener implements View.OnClickListener {
    public final int action ;
    public final Dialog dialog;
    /**
     * Supplies the target activity; its target must be an ExamDashboardActivity, or the casts
     * below throw ClassCastException.
     */
    public final TimeoutCountDownTimer owner;

    public StudentInfoClickListener(TimeoutCountDownTimer owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        TimeoutCountDownTimer owner = this.owner;
        Intent intent;
        switch(action) {
            case 0:
                action = TimeoutCountDownTimer.defaultType;
                // Throws NullPointerException if owner is null, before the intent is built.
                owner.getClass();
                intent = new Intent((ExamDashboardActivity)owner.target, StudentInformationActivity.class);
                intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                String isTeacher = ((ExamDashboardActivity)owner.target).isTeacher;
                if (isTeacher != null && isTeacher.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");

                }

                ((ExamDashboardActivity)owner.target).startActivity(intent);
                // The dialog is cancelled only after the activity start has been requested.
                dialog.cancel();
                break;
            default:
                action = TimeoutCountDownTimer.defaultType;
                owner.getClass();
                intent = new Intent(((ExamDashboardActivity)owner.target), StudentInformationActivity.class);
                intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Reads isTeacher from the target twice; a null value skips the extra.
                if(((ExamDashboardActivity)owner.target).isTeacher!=null && ((ExamDashboardActivity)owner.target).isTeacher.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");
                }

                ((ExamDashboardActivity)owner.target).startActivity(intent);
                // Dismisses the dialog once navigation is requested, matching the other branch.
                dialog.cancel();
        }
    }
}
