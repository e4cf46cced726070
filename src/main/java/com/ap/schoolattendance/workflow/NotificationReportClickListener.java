/*
 * Click handler for the notification report screen: action 0 goes back, and any other action opens
 * the home screen, MainActivity when the decrypted SuperAppFlag preference equals "Y" and
 * LandingActivityNew otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class NotificationReportClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationReportActivity activity;

    public NotificationReportClickListener(NotificationReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NotificationReportActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent;
                // The flag is read through the static GlobalDeclarations.preferences, not through
                // preferences fetched from this activity.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing home instance and finishes the
                // screens above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
        }
    }
}
