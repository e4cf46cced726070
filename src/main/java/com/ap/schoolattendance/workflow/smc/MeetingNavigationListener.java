/*
 * Handles three navigation controls of the meeting screen by mode. Mode 0 finishes the activity at
 * once. Mode 1 goes through onBackPressed, so any back handling the activity defines still runs.
 * Any other mode opens a home screen picked from a preference.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

public final class MeetingNavigationListener implements View.OnClickListener {
    public final int mode;
    public final ConductSMCMeeting meeting;

    public MeetingNavigationListener(ConductSMCMeeting meeting, int mode) {
        this.mode = mode;
        this.meeting = meeting;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                meeting.finish();
                return;
            }
            case 1: {
                meeting.onBackPressed();
                return;
            }
            default: {
                Intent intent;
                // If the stored SuperAppFlag is reported as Y, MainActivity opens; otherwise
                // LandingActivityNew does.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(meeting, MainActivity.class);
                } else {
                    intent = new Intent(meeting, LandingActivityNew.class);
                }

                // Activities above an existing home instance are closed, so repeated taps don't
                // stack screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                meeting.startActivity(intent);
            }
        }
    }
}
