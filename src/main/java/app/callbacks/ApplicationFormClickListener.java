/*
 * Serves as the click handler for ApplicationFormActivity's views. Each instance is bound to one
 * action code at construction, and onClick branches on it: it either hands off to the activity's
 * back handling or starts a home activity, picked by comparing the stored SuperAppFlag preference
 * with "Y".
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;

/**
 * Action 0 goes back. Any other action opens the home activity chosen by SuperAppFlag with
 * FLAG_ACTIVITY_CLEAR_TOP, finishing the activities above it.
 */
public final class ApplicationFormClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Only 0 is special, so any other value, such as 1 or 7, takes the home
     * route.
     */
    public final int action;
    public final ApplicationFormActivity activity;

    public ApplicationFormClickListener(ApplicationFormActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final ApplicationFormActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            default:
                // Only the value "Y" selects MainActivity; any other stored value selects
                // LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent;
                    intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    Intent intent;
                    intent = new Intent(activity, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
