/*
 * Click handler for a dialog button on the teacher attendance screen. Every action value, 0 to 3
 * and any other, dismisses the dialog and then finishes the activity, so the action code never
 * changes the outcome.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener
{
    /**
     * Chooses the switch branch in onClick. Each branch, including the default for unknown values,
     * runs the same dismiss-then-finish steps.
     */
    public final int action;

    public final TeacherAttendanceActivityNew activity;

    /**
     * The dialog whose button carries this listener. It is dismissed on every click.
     */
    public final Dialog dialog;

    public ExitDialogClickListener(TeacherAttendanceActivityNew taan, Dialog dialog, int action)
    {
        super();

        this.action= action;

        this.activity= taan;

        this.dialog= dialog;
    }

    @Override
    public void onClick(View v)
    {
        int key3;
        int key4;
        int key5;

                switch(action)
                {
                    case 0x0: {
                        key5= TeacherAttendanceActivityNew.ZERO_CODE;
                        // The dialog is dismissed before finish() so it is closed while its host
                        // activity's window still exists.
                        dialog.dismiss();
                        activity.finish();
                    }
                        break;
                    case 0x1: {
                        key4= TeacherAttendanceActivityNew.ZERO_CODE;
                        dialog.dismiss();
                        activity.finish();
                    }
                    break;
                    case 0x2: {
                        key3= TeacherAttendanceActivityNew.ZERO_CODE;
                        dialog.dismiss();
                        activity.finish();
                    }
                    break;
                    case 0x3: {
                        key5= TeacherAttendanceActivityNew.ZERO_CODE;
                        dialog.dismiss();
                        activity.finish();
                    }
                    break;
                    default: {
                        key3= TeacherAttendanceActivityNew.ZERO_CODE;
                        dialog.dismiss();
                        activity.finish();
                     break;
                    }
                }

    }
}
