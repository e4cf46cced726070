/*
 * Handles clicks on the designation screen. Type 0 goes back and type 1 goes home, with the home
 * screen chosen by the stored SuperAppFlag. Any other type closes the remarks dialog and ends the
 * activity.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

public final class SmcDesignationClickListener implements View.OnClickListener {

    public final int type;

    public final SmcDesignationActivity activity;

    public SmcDesignationClickListener(final SmcDesignationActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        switch (this.type) {

            case 0 -> this.activity.onBackPressed();

            case 1 -> {
                final Intent dashIntent;
                // The helper checks whether SuperAppFlag equals "Y": if so, MainActivity is
                // opened, otherwise LandingActivityNew. CLEAR_TOP removes the screens above it.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    dashIntent = new Intent(this.activity, MainActivity.class);
                } else {
                    dashIntent = new Intent(this.activity, LandingActivityNew.class);
                }
                dashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(dashIntent);
            }

            // The dialog is dismissed only if it is showing, and finish always runs afterwards, so
            // this type always closes the screen.
            default -> {
                if (this.activity.remarksDialog.isShowing()) {
                    this.activity.remarksDialog.dismiss();
                }
                this.activity.finish();
            }
        }
    }
}
