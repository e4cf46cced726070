/*
 * Click handler for the infrastructure dashboard, with behaviour chosen by a mode fixed at
 * construction. Mode 0 goes back, and every other mode clears back to a home screen picked from
 * the SuperAppFlag preference.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class InfraDashboardClickListener implements View.OnClickListener {
    public final int mode;
    public final InfraDashboardActivity activity;

    public InfraDashboardClickListener(InfraDashboardActivity infraDashboardActivity, int mode) {
        this.mode = mode;
        this.activity = infraDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        InfraDashboardActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // With the flag equal to "Y" home is MainActivity; otherwise it is
                // LandingActivityNew, reached by the same CLEAR_TOP launch.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    return;
                }

                Intent intent = new Intent(activity, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
        }
    }
}
