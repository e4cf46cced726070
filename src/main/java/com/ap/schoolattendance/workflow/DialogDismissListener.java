/*
 * A DialogInterface button listener that dismisses the dialog it is attached to when built with
 * action 0 and does nothing for any other action.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    /**
     * The which argument is ignored; only the stored action decides.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;

            default:
                break;
        }
    }
}
