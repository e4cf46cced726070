/*
 * Handles a click on a videos screen by mode. Mode 0 acts like the back button on the given
 * CalriNexVideosModule. Any other mode opens the home screen picked by the SuperAppFlag
 * preference. The module is both the Intent's context and the activity that starts it.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class CalriNexBackOrHomeClickListener implements View.OnClickListener {
    public final int mode;
    public final CalriNexVideosModule module;

    public CalriNexBackOrHomeClickListener(CalriNexVideosModule module, int mode) {
        this.mode = mode;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        CalriNexVideosModule videosModule = module;
        // Only 0 is matched, so every other mode value takes the home branch.
        switch (mode) {
            case 0:
                videosModule.onBackPressed();
                break;
            default:
                Intent intent;
                // The SuperAppFlag preference picks MainActivity or LandingActivityNew. Both use
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(videosModule, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(videosModule, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                videosModule.startActivity(intent);
                break;
        }
    }
}
