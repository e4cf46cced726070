package app.leave.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

/**
 * Close button of the leave form: for the "Teacher" flag the form is left,
 * for the "Approver" flag the schools list is opened; other flags do nothing.
 */
public final class LeaveFormCloseListener implements View.OnClickListener {
    public final LeaveFormActivity formActivity;
    public final boolean teacherFlow;   // always true: hostActivity is finished instead of dismissing the dialog
    public final LeaveFormActivity hostActivity;
    public final Dialog dialog;

    public LeaveFormCloseListener(LeaveFormActivity formActivity, LeaveFormActivity hostActivity, Dialog dialog) {
        this.formActivity = formActivity;
        this.teacherFlow = true;
        this.hostActivity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        LeaveFormActivity leaveFormActivity = this.formActivity;
            // flag is compared ignoring case, and a null flag throws NullPointerException here.
            // Values other than Teacher and Approver leave the click without effect.
            if (leaveFormActivity.flag.equalsIgnoreCase("Teacher")) {
                if (this.teacherFlow) hostActivity.finish();
                else dialog.dismiss();
            } else if (leaveFormActivity.flag.equalsIgnoreCase("Approver")) {
                Intent intent = new Intent(leaveFormActivity, SchoolsActivity.class);
                // setFlags replaces any flags already on the intent instead of adding to them. The
                // form activity itself stays open.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                leaveFormActivity.startActivity(intent);
            }
    }
}
