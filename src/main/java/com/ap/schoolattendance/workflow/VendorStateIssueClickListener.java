/*
 * Handles buttons on the vendor state issue screen. Position 0 acts as back, 1 returns to the home
 * screen chosen by the super-app preference, and any other position opens the district, mandal and
 * school selection screen.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class VendorStateIssueClickListener implements View.OnClickListener {
    public final int position;
    public final VendorStateIssueActivity activity;

    public VendorStateIssueClickListener(VendorStateIssueActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                activity.onBackPressed();
                break;
            case 1: {
                // Super-app users return to MainActivity, all others to the landing screen.
                Intent intent;
                // The stored "SuperAppFlag" value must equal "Y"; "" is the default when it is
                // absent.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP closes any activities above an existing home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default:
                // No flags are set here, so the selection screen is stacked on top of this one and
                // back returns to it.
                activity.startActivity(new Intent(activity, VendorDistMandalSchSelectionActivity.class));
                break;
        }
    }
}
