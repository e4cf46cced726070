/*
 * A click listener that closes a given dialog when a view is clicked, with the integer action
 * chosen at construction deciding how it closes. Actions 0 and 13 call cancel, so the dialog's
 * cancel listener runs as well as its dismiss listener; every other value, including ones outside
 * 0 to 28, reaches dismiss.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * Selects the close behaviour in onClick and is fixed for the life of the listener, so each
     * button needs its own instance.
     */
    public final int action;
    /**
     * The dialog this listener closes; the clicked view passed to onClick is not used.
     */
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only cases 0 and 13 differ from the rest. Every other case, and default, dismisses
        // without cancelling, so a new action code needs its own case only if it must cancel.
        switch (action) {
            case 0:
                dialog.cancel();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            case 3:
                dialog.dismiss();
                break;

            case 4:
                dialog.dismiss();
                break;

            case 5:
                dialog.dismiss();
                break;

            case 6:
                dialog.dismiss();
                break;

            case 7:
                dialog.dismiss();
                break;

            case 8:
                dialog.dismiss();
                break;

            case 9:
                dialog.dismiss();
                break;

            case 10:
                dialog.dismiss();
                break;

            case 11:
                dialog.dismiss();
                break;

            case 12:
                dialog.dismiss();
                break;

            case 13:
                dialog.cancel();
                break;

            case 14:
                dialog.dismiss();
                break;

            case 15:
                dialog.dismiss();
                break;

            case 16:
                dialog.dismiss();
                break;

            case 17:
                dialog.dismiss();
                break;

            case 18:
                dialog.dismiss();
                break;

            case 19:
                dialog.dismiss();
                break;

            case 20:
                dialog.dismiss();
                break;

            case 21:
                dialog.dismiss();
                break;

            case 22:
                dialog.dismiss();
                break;

            case 23:
                dialog.dismiss();
                break;

            case 24:
                dialog.dismiss();
                break;

            case 25:
                dialog.dismiss();
                break;

            case 26:
                dialog.dismiss();
                break;

            case 27:
                dialog.dismiss();
                break;

            case 28:
            default:
                dialog.dismiss();
                break;
        }
    }
}
