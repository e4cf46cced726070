/*
 * Handles clicks on the dashboard screen. The action code fixed at construction picks what
 * happens: go back, or jump to a home screen. That home screen is MainActivity when the helper
 * reports the SuperAppFlag preference equals Y, and LandingActivityNew otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {
    public final ByjusDashboardActivity activity;
    // 0: go back, any other value: open the home screen
    public final int clickAction;

    public DashboardClickListener(ByjusDashboardActivity activity, int i) {
        this.clickAction = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (this.clickAction) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity in
                // the task to the front and finishes the activities above it, rather than stacking
                // another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
        }
    }
}
