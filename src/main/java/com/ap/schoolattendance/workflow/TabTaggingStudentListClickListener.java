/*
 * Click handler for TabTaggingStudentListActivity whose action code picks the behaviour: 0 goes
 * back, 1 returns to the home screen, and any other code dismisses the activity's dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class TabTaggingStudentListClickListener implements View.OnClickListener {
    public final int action;
    public final TabTaggingStudentListActivity activity;

    public TabTaggingStudentListClickListener(TabTaggingStudentListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TabTaggingStudentListActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                Intent intent;
                // Home is MainActivity when decryptedPreferenceEquals matches "SuperAppFlag" to
                // "Y", else LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With CLEAR_TOP and no SINGLE_TOP, a home activity already in the task has
                // everything above it finished and is itself recreated.
                activity.startActivity(intent);
                return;
            }
            default:
                activity.dialog.dismiss();
                return;
        }
    }
}
