/*
 * Click listener for dialog buttons that dismisses the dialog whatever `which` button was pressed;
 * mode 0 and every other mode do the same dismiss.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
        case 0 -> {
            dialog.dismiss();
        }
        default -> dialog.dismiss();
        }
    }
}
