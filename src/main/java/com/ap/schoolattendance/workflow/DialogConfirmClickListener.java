/*
 * Handles a confirmation dialog's buttons: action 0 only closes the dialog, while any other action
 * closes it and then starts employee attendance sync on the activity held by dialogHost.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LandingActivityClickListener dialogHost;

    public DialogConfirmClickListener(LandingActivityClickListener dialogHost, int action) {
        this.action = action;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Dismissed first, so the dialog is gone before the sync begins.
                dialog.dismiss();
                LandingActivityNew.startEmployeeAttendanceSync(dialogHost.activity);
                break;
        }
    }
}
