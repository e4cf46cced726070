/*
 * Gives the HM abstract details screen two actions. Mode 0 acts like the system back button. Any
 * other mode goes to the home screen: MainActivity when the decrypted SuperAppFlag preference
 * check against "Y" is true, and LandingActivityNew otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final HMAbstractDetailsActivity activity;

    public NavigationClickListener(HMAbstractDetailsActivity hMAbstractDetailsActivity, int i) {
        this.mode = i;
        this.activity = hMAbstractDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        HMAbstractDetailsActivity hMAbstractDetailsActivity = this.activity;
        switch (this.mode) {
            case 0:
                hMAbstractDetailsActivity.onBackPressed();
                return;
            default:
                // Only a true result from the SuperAppFlag check leads to MainActivity; any other
                // result opens LandingActivityNew.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(hMAbstractDetailsActivity, MainActivity.class) : new Intent(hMAbstractDetailsActivity, LandingActivityNew.class);
                // If the target activity is already in the task, the activities above it are
                // removed instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                hMAbstractDetailsActivity.startActivity(intent);
                return;
        }
    }
}
