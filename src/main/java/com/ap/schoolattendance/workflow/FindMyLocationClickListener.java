/*
 * Click handler for the find-my-location screen. Its behaviour is set by the mode given at
 * construction: 0 behaves like pressing back, and every other value navigates home.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class FindMyLocationClickListener implements View.OnClickListener {
    public final int mode;
    public final FindMyLocationActivity activity;

    public FindMyLocationClickListener(FindMyLocationActivity findMyLocationActivity, int mode) {
        this.mode = mode;
        this.activity = findMyLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FindMyLocationActivity findMyLocationActivity = activity;
        switch (mode) {
            case 0:
                findMyLocationActivity.onBackPressed();
                return;
            default:
                // A SuperAppFlag value equal to "Y" selects MainActivity as home; any other value
                // selects LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    // CLEAR_TOP finishes the screens stacked above an existing instance of the
                    // target instead of piling a new copy on top of them.
                    Intent intent = new Intent(findMyLocationActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    findMyLocationActivity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(findMyLocationActivity, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                findMyLocationActivity.startActivity(intent);
        }
    }
}
