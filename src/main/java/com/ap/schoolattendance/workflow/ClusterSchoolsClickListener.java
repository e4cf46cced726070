/*
 * Handles clicks on the cluster schools list screen. Mode 0 acts as the back button, and any other
 * mode returns to a home screen chosen by the stored SuperAppFlag preference. The mode is fixed at
 * construction, so one class serves several buttons.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class ClusterSchoolsClickListener implements View.OnClickListener {
    public final int mode;
    public final ClusterSchoolsListActivity activity;

    public ClusterSchoolsClickListener(ClusterSchoolsListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int num = mode;
        ClusterSchoolsListActivity activity = this.activity;
        switch (num) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // When the flag equals "Y" the app goes to MainActivity, otherwise to
                // LandingActivityNew; CLEAR_TOP finishes the activities above the target if the
                // target is already in the task.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(activity, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
        }
    }
}
