/*
 * Click handler for the application-list screen buttons, where the action number picks the
 * behaviour. Action 0 goes back, 1 goes home, and 2 starts a location permission request for
 * nearby schools. Action 3 marks the form Approved, and any other value marks it Rejected; either
 * then submits only when validateForm passes.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;

public final class ApplicationListClickListener implements View.OnClickListener {

    public final int action;
    public final ApplicationListActivity activity;

    public ApplicationListClickListener(ApplicationListActivity activity, int mode) {
        this.action = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApplicationListActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                Intent intent;
                // Home is MainActivity when the SuperAppFlag preference check returns true, and
                // LandingActivityNew otherwise. FLAG_ACTIVITY_CLEAR_TOP makes Android finish the
                // activities above an existing instance of the target instead of stacking a new
                // one.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                activity.locationMode = "nearby";
                activity.requestLocationPermission();
                break;
            }
            case 3: {
                // status is written before validation, so a form that fails validateForm still
                // keeps the chosen status on the activity.
                activity.status = "Approved";
                if (ApplicationListActivity.validateForm(activity)) {
                    ApplicationListActivity.submitApplication(activity);
                }
                break;
            }
            default: {
                activity.status = "Rejected";
                if (ApplicationListActivity.validateForm(activity)) {
                    ApplicationListActivity.submitApplication(activity);
                }
            }
        }
    }
}
