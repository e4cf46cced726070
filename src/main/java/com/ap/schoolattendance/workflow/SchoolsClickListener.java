package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

/**
 * Back (mode 0) and home (any other mode) of the tagged schools screen.
 */
public final class SchoolsClickListener implements View.OnClickListener {
    public final SchoolsActivity activity;
    public final int mode;

    public SchoolsClickListener(SchoolsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
            return;
        }
        // The super app's home is MainActivity, otherwise the landing screen.
        Intent intent = new Intent(activity, android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")
                ? MainActivity.class : LandingActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
