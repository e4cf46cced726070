/*
 * Handles two click actions on MyGreenPointsActivity, chosen by the mode fixed at construction.
 * Mode 0 hands off to the activity's back handling. Every other mode goes home: to MainActivity
 * when decryptedPreferenceEquals reports SuperAppFlag equal to Y, and to LandingActivityNew
 * otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class GreenPointsClickListener implements View.OnClickListener {
    public final int mode;
    public final MyGreenPointsActivity activity;

    public GreenPointsClickListener(MyGreenPointsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyGreenPointsActivity activity = this.activity;
                activity.onBackPressed();
                break;
            default:
                MyGreenPointsActivity activity2 = this.activity;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    android.content.Intent mainhome = new android.content.Intent(activity2, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above the target if
                    // the target is already in the task.
                    mainhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity2.startActivity(mainhome);
                } else {
                    android.content.Intent mainhome = new Intent(activity2, LandingActivityNew.class);
                    mainhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity2.startActivity(mainhome);
                }
                break;
        }
    }
}
