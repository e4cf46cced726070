/*
 * Handles a button on a dialog from VendorDistMandalSchSelectionActivity by the action number
 * fixed at construction; action 0 dismisses the dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class VendorDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch in onClick, so one class serves several dialog buttons.
     */
    public final int action;
    public final VendorDistMandalSchSelectionActivity activity;

    public VendorDialogClickListener(VendorDistMandalSchSelectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;

            // The remaining actions always fail with a NullPointerException
            case 1:
                throw null;

            default:
                throw null;
        }
    }
}
