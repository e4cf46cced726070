/*
 * Handles a dialog button for a LandingMenuClickListener. Mode 0 opens LoginActivity from the
 * holder's activity with FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing
 * LoginActivity in the task, and then cancels the dialog. Every other mode only cancels it.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.content.Intent;

public final class RedirectToLoginClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LandingMenuClickListener holder;

    public RedirectToLoginClickListener(LandingMenuClickListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                LandingMenuClickListener holder = this.holder;
                Intent intent = new Intent(holder.activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                holder.activity.startActivity(intent);
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
