package com.ap.schoolattendance.workflow;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

/**
 * Mode 0 picks access type "C" and mode 1 picks "S", then loads master data. Any other mode closes
 * the screen.
 */
public final class StudentMarksAccessClickListener implements View.OnClickListener
{
    public final int mode;
    public final StudentMarksEntryActivity activity;
    public final AlertDialog dialog;

    public StudentMarksAccessClickListener(StudentMarksEntryActivity activity, AlertDialog dialog, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch(mode)
        {
            case 0:
                // isShowing guards against dismissing a dialog that is no longer on screen.
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                activity.accessType = "C";
                // The activity field and the global value are both set before
                // loadMarksEntryMasterData runs, so both hold the same access type.
                GlobalDeclarations.accessType = "C";
                activity.loadMarksEntryMasterData();
                break;
            case 1:
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                activity.accessType = "S";
                GlobalDeclarations.accessType = "S";
                activity.loadMarksEntryMasterData();
                break;
            default:
                if (dialog.isShowing())
                {
                    dialog.dismiss();
                }
                activity.finish();
                break;
        }
    }
}
