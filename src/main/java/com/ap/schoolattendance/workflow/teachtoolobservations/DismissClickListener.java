/*
 * Dialog button handler that only closes its dialog, whichever button was pressed.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
