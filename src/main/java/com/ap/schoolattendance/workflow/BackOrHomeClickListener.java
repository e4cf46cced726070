package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

/**
 * The mode is fixed at construction and selects what every click does.
 */
public final class BackOrHomeClickListener implements View.OnClickListener {

    public final int mode;
    public final SchoolInspectionActivity activity;

    public BackOrHomeClickListener(SchoolInspectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SchoolInspectionActivity schoolInspectionActivity = this.activity;
        // mode 0 goes back, any other mode returns to the home screen
        switch (mode) {
            case 0:
                schoolInspectionActivity.onBackPressed();
                return;
            default:
                Intent intent;
                // the SuperAppFlag preference decides which home screen is opened
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(schoolInspectionActivity, MainActivity.class);
                } else {
                    intent = new Intent(schoolInspectionActivity, LandingActivityNew.class);
                }
                // Any activities above the home screen in the task are finished, so pressing back
                // from home does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                schoolInspectionActivity.startActivity(intent);
                return;
        }
    }
}
