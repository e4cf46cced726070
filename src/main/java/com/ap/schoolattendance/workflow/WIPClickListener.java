/*
 * Toolbar click handler for WIPActivity. Mode 0 acts as back. Any other mode returns home: to
 * MainActivity when the decrypted SuperAppFlag preference equals "Y", otherwise to
 * LandingActivityNew.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class WIPClickListener implements View.OnClickListener {
    public final int mode;
    public final WIPActivity activity;

    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                this.activity.onBackPressed();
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
                this.activity.startActivity(i);
        }


    }

    public WIPClickListener(WIPActivity WIPActivity, int mode) {
        this.mode = mode;
        this.activity = WIPActivity;
    }
}
