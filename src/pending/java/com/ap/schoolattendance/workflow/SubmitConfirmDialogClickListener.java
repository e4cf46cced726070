/*
 * Handles the submit-confirmation dialog buttons. Mode 0 cancels the dialog, sets the holder's
 * AttendanceActivity unusedText4 to "" and starts a mode-0 AttendanceSubmitTask. Any other mode
 * only cancels the dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class SubmitConfirmDialogClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final ApplicationResponseCallback holder;

    public SubmitConfirmDialogClickListener(ApplicationResponseCallback holder, int mode)
    {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
            case 0:
                dialog.cancel();
                AttendanceActivity activity = holder.activity;
                activity.unusedText4 = "";
                // A new task is created on every confirm, because an AsyncTask instance can be
                // executed only once.
                new AttendanceSubmitTask(activity, 0).execute(new Void[0]);
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
