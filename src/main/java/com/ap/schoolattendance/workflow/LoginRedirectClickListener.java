/*
 * Handles a dialog button for LandingActivityNew. In mode 0 it opens LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and then cancels the dialog; every other mode only cancels the dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.content.Intent;

public final class LoginRedirectClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final LandingActivityNew activity;

    public LoginRedirectClickListener(LandingActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                LandingActivityNew landingActivity = activity;
                // With CLEAR_TOP, an existing LoginActivity in the task has the activities above
                // it finished and is reused instead of a second copy being stacked.
                Intent intent = new Intent(landingActivity, LoginActivity.class);
                // Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                landingActivity.startActivity(intent);
                dialog.cancel();
            }
                return;
            case 1:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
