package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

/**
 * Mode 0 acts as back; any other mode returns to the home screen.
 */
public final class BackOrLandingClickListener implements View.OnClickListener {
    public final int mode;
    public final ConductCertificateSubmissionActivity activity;

    public BackOrLandingClickListener(ConductCertificateSubmissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // Home screen depends on whether the app runs inside the super app
                Intent intent;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // An existing home instance is reused and the screens stacked above it are
                // closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
        }
    }
}
