/*
 * Click handler for the dynamic library dashboard whose mode, fixed at construction, picks the
 * action. Mode 0 goes back, mode 1 opens a home screen chosen from a stored preference, and any
 * other mode closes the activity's alert dialog if it is showing.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.media.session.AppHelpers;
import android.view.View;

public final class DynamicLibraryDashboardClickListener implements View.OnClickListener {
    public final DynamicLibraryDashboardActivity activity;
    public final int mode;

    public DynamicLibraryDashboardClickListener(DynamicLibraryDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        DynamicLibraryDashboardActivity activity = this.activity;
        switch (mode) {
        case 0 -> activity.onBackPressed();
        case 1 -> {
                Intent intent;
                SharedPreferences preferences;
                preferences = GlobalDeclarations.preferences;
                // The AppHelpers.decryptedPreferenceEquals result on the "SuperAppFlag" preference selects MainActivity;
                // otherwise LandingActivityNew opens.
                if (AppHelpers.decryptedPreferenceEquals(preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity
                // forward and clears the activities above it in the task, instead of stacking
                // another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);

        }
        default -> {
            // isShowing is called without a null check, so alertDialog must already exist whenever
            // a listener with this mode is clicked.
            if(activity.alertDialog.isShowing()) {
                activity.alertDialog.dismiss();
            }
        }
        }
    }
}
