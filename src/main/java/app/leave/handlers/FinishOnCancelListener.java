/*
 * Cancel listener for a dialog shown over LeaveApplicationActivity: cancelling it, for example
 * with the back key, finishes that activity rather than only closing the dialog.
 */
package app.leave.handlers;

import android.content.DialogInterface;

import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

/** Closes LeaveApplicationActivity when its dialog is cancelled. */
public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final LeaveApplicationActivity activity;

    public FinishOnCancelListener(LeaveApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
