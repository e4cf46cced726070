/*
 * Dialog button handler that dismisses the dialog for action 0 and does nothing for any other
 * code.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            // Does nothing here; a standard AlertDialog button still closes its dialog after the
            // listener returns.
            case 1:
                return;
            default:
                return;
        }
    }
}
