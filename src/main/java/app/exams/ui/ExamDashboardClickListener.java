/*
 * Click handler that opens the student information screen from the exam dashboard. The owner's
 * host is cast to ExamDashboardActivity, which is both the intent's context and the activity that
 * starts it. If the host's isTeacher flag equals "Y" (ignoring case), the intent also carries an
 * isTeacher extra of "YB". Both switch branches build the same intent, so the action value does
 * not change the outcome.
 */
package app.exams.ui;

import android.content.Intent;
import android.view.View;

import app.callbacks2.ResponseCallback;

import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;

public final class ExamDashboardClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; 0 and every other value lead to the same intent.
     */
    public final int action;
    public final ResponseCallback owner;

    public ExamDashboardClickListener(ResponseCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final void onClick(View view) {
        Intent intent;
        ExamDashboardActivity activity;
        String isTeacher;
        int action = this.action;
        ResponseCallback owner = this.owner;
        switch(action) {
            case 0:
                // Throws NullPointerException here if owner is null, before any intent is built.
                owner.getClass();
                // owner.host must be an ExamDashboardActivity, or this cast throws
                // ClassCastException.
                intent = new Intent((ExamDashboardActivity)owner.host, StudentInformationActivity.class);
                intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                isTeacher = ((ExamDashboardActivity) owner.host).isTeacher;
                // A null isTeacher skips the extra instead of throwing.
                if (isTeacher != null && isTeacher.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");
                }

                activity = (ExamDashboardActivity)owner.host;
                break;
            default:
                owner.getClass();
                intent = new Intent((ExamDashboardActivity)owner.host, StudentInformationActivity.class);
                intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                isTeacher = ((ExamDashboardActivity)owner.host).isTeacher;
                if (isTeacher != null && isTeacher.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");
                }

                activity = (ExamDashboardActivity)owner.host;
                break;
        }

        activity.startActivity(intent);
    }
}
