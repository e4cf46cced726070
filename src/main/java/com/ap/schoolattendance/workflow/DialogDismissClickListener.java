/*
 * Closes the dialog it is attached to when a button is pressed: action 0 cancels it, which also
 * fires any cancel listener, and every other action dismisses it.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.cancel();
                return;
            case 1:
            default:
                dialog.dismiss();
                return;
        }
    }
}
