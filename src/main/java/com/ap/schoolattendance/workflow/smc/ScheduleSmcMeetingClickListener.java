/*
 * Handles clicks for the schedule-meeting screen. Type 0 acts as back, and any other type returns
 * to the home screen, which is chosen by the stored SuperAppFlag preference.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

public final class ScheduleSmcMeetingClickListener implements View.OnClickListener {

    public final int type;

    public final ScheduleSMCMeetingActivity activity;

    public ScheduleSmcMeetingClickListener(final ScheduleSMCMeetingActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        switch (this.type) {

            // Any type other than 0 is treated as the home button.
            case 0 -> this.activity.onBackPressed();

            default -> {
                final Intent dashIntent;
                // MainActivity is used when the helper finds that the stored SuperAppFlag equals
                // "Y"; otherwise LandingActivityNew is used.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    dashIntent = new Intent(this.activity, MainActivity.class);
                } else {
                    dashIntent = new Intent(this.activity, LandingActivityNew.class);
                }
                // CLEAR_TOP closes the activities above the home screen when it is already in the
                // task, instead of stacking another copy on top.
                dashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(dashIntent);
            }
        }
    }
}
