/*
 * Handles the toolbar buttons of the school visit questions screen. Position 0 behaves like the
 * system back button; any other position returns to the home screen chosen by the super-app
 * preference.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class SchoolVisitNavClickListener implements View.OnClickListener {
    public final int position;
    public final SchoolVisitQuestionsActivity activity;

    public SchoolVisitNavClickListener(SchoolVisitQuestionsActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                activity.onBackPressed();
                break;
            default: {
                // Super-app users return to MainActivity, all others to the landing screen.
                Intent intent;
                // The stored "SuperAppFlag" value must equal "Y"; "" is the default when it is
                // absent.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP closes any activities above an existing home screen instead of
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
