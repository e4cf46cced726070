/*
 * Closes the dialog when a button is clicked: both switch branches call dismiss, so neither the
 * stored which nor the index Android passes changes the result.
 */
package app.leave.handlers;

import android.content.DialogInterface;

/** Dismisses the dialog whichever button is pressed. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int which;

    public DismissClickListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
