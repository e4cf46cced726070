/*
 * Handles the buttons of a dialog shown over LpaQuestionActivity: action 0 only dismisses it, and
 * any other action dismisses it and returns to LessonApprovalActivity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LpaQuestionActivity;

public final class LessonApprovalDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed when the listener is built; the clicked button index passed to onClick is not used.
     */
    public final int action;
    public final LpaQuestionActivity activity;

    public LessonApprovalDialogClickListener(LpaQuestionActivity lpaQuestionActivity, int i) {
        this.action = i;
        this.activity = lpaQuestionActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        LpaQuestionActivity lpaQuestionActivity = this.activity;

        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                Intent intent = new Intent(lpaQuestionActivity, LessonApprovalActivity.class);
                // CLEAR_TOP closes the activities above an existing LessonApprovalActivity in the
                // task instead of stacking another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lpaQuestionActivity.startActivity(intent);
                return;
        }
    }
}
