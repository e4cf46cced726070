/*
 * Either hands the tap to the activity's own back handling or restarts the app's home screen, with
 * the choice fixed when the listener is built.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;
import android.support.v4.media.session.AppHelpers;

/**
 * Click handler for WebDashboardActivity: back (0) or home (otherwise).
 */
public final class WebDashboardClickListener implements View.OnClickListener {
    public final int mode;
    public final WebDashboardActivity activity;

    public WebDashboardClickListener(WebDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        } else {
            Intent intent;
            // Goes to MainActivity only when the decrypted SuperAppFlag equals "Y", and to
            // LandingActivityNew otherwise; CLEAR_TOP closes any screens stacked above an existing
            // instance.
            if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                intent = new Intent(activity, MainActivity.class);
            } else {
                intent = new Intent(activity, LandingActivityNew.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
