/*
 * Closes the given dialog and then finishes the ObservationActivity it sits on; mode 0 and every
 * other mode take the same two steps.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final ObservationActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(ObservationActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The dialog is dismissed before finish so that it does not outlive the window of
                // the activity that is closing.
                dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
