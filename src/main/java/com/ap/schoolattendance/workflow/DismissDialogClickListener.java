/*
 * Listener for dialog buttons that dismisses the dialog it was clicked in. Every case index,
 * including 0, reaches the same branch, so the index passed to the constructor never changes what
 * happens.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements
                DialogInterface.OnClickListener {

    public final int caseIndex;

    public DismissDialogClickListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0:
            default:
                dialog.dismiss();
            break;
        }
    }
}
