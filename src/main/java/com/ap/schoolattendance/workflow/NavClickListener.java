/*
 * Toolbar click handler for SchoolsActivity. Mode 0 acts as back. Any other mode returns home: to
 * MainActivity when the decrypted SuperAppFlag preference equals "Y", otherwise to
 * LandingActivityNew.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final SchoolsActivity activity;

    public NavClickListener(SchoolsActivity schoolsActivity, int mode) {
        this.mode = mode;
        this.activity = schoolsActivity;
    }

    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent i;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    i = new Intent(activity, MainActivity.class);
                } else {
                    i = new Intent(activity, LandingActivityNew.class);

                }
                // If the home activity is already in the task, CLEAR_TOP finishes the activities
                // stacked above it.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);

        }

    }
}
