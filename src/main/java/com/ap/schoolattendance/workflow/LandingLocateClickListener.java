/*
 * Closes the given dialog and opens LocateSchoolActivity from the landing screen. Both modes do
 * exactly the same thing, so the mode value passed to the constructor does not change the outcome.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class LandingLocateClickListener implements View.OnClickListener {
    public final int mode;
    public final LandingActivityNew activity;
    public final Dialog dialog;

    public LandingLocateClickListener(LandingActivityNew landingActivityNew, Dialog dialog, int i) {
        this.mode = i;
        this.activity = landingActivityNew;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = LandingActivityNew.DEFAULT_VALUE;
        Dialog dialog = this.dialog;
        LandingActivityNew landingActivityNew = this.activity;
        switch (this.mode) {
            case 0:
                landingActivityNew.getClass();
                // Closing the dialog before the new activity starts means it is no longer showing
                // over the landing screen when the user comes back.
                dialog.dismiss();
                landingActivityNew.startActivity(new Intent(landingActivityNew, LocateSchoolActivity.class));
                return;
            default:
                landingActivityNew.getClass();
                dialog.dismiss();
                landingActivityNew.startActivity(new Intent(landingActivityNew, LocateSchoolActivity.class));
                return;
        }
    }
}
