/*
 * Routes a tap on one of TeamFormationActivity's buttons by the action number fixed at
 * construction. Actions 0 and 2 run the screen's back handling, and 1 starts
 * TFRegistrationActivity on top of the screen. Every other value, not only 3, falls through to the
 * home branch at the end.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;

/** Buttons of TeamFormationActivity: 1 opens the team registration, 3 returns home, 0 and 2 go back. */
public final class TeamFormationClickListener implements View.OnClickListener {
    public final TeamFormationActivity activity;
    public final int action;

    public TeamFormationClickListener(TeamFormationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (this.action == 0 || this.action == 2) {
            this.activity.onBackPressed();
            return;
        }
        if (this.action == 1) {
            this.activity.startActivity(new Intent(this.activity, TFRegistrationActivity.class));
            return;
        }
        // The home target is MainActivity when the decrypted "SuperAppFlag" preference equals "Y",
        // and LandingActivityNew otherwise.
        Intent intent = new Intent(this.activity, android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? MainActivity.class : LandingActivityNew.class);
        // CLEAR_TOP closes the screens above an existing home screen instead of stacking a second
        // copy on them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
