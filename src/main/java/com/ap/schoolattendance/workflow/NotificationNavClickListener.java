/*
 * Handles navigation buttons on the monthly notification report. Position 0 opens
 * NotificationReportActivity; any other position returns to the home screen chosen by the
 * super-app preference.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class NotificationNavClickListener implements View.OnClickListener {
    public final int position;
    public final NotificationMonthWiseReportActivity activity;

    public NotificationNavClickListener(NotificationMonthWiseReportActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0: {
                Intent intent = new Intent(activity, NotificationReportActivity.class);
                // CLEAR_TOP: if the report activity is already in the task, the activities above
                // it are closed instead of a copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default: {
                // Super-app users return to MainActivity, all others to the landing screen.
                Intent intent;
                // The stored "SuperAppFlag" value is compared with "Y", and "" is used when it is
                // absent.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // The same CLEAR_TOP behaviour applies, so the stack above the home screen is
                // cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
