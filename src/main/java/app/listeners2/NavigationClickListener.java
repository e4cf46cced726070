/*
 * Serves the two navigation buttons of CaptureParentsAttendanceActivity, and the selector given at
 * construction picks the button. Selector 0 acts like the back key. Any other value opens the home
 * screen, picking MainActivity when the decrypted SuperAppFlag preference equals Y and
 * LandingActivityNew otherwise.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which button of the activity this listener serves.
    public final int action;

    public final CaptureParentsAttendanceActivity activity;

    public NavigationClickListener(CaptureParentsAttendanceActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int i = this.action;
        CaptureParentsAttendanceActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // With CLEAR_TOP, if a copy of the target screen is already in the task, every
                // screen above it is closed, so pressing back from home does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
        }
    }
}
