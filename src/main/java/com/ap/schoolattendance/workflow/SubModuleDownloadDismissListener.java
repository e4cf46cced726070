/*
 * Dialog button handler that closes the dialog whatever button was pressed; the type code given at
 * construction selects a branch, but each branch only calls dismiss.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class SubModuleDownloadDismissListener implements DialogInterface.OnClickListener {
    /**
     * Any value is accepted; 0 and all others act the same.
     */
    public final int type;

    public SubModuleDownloadDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
