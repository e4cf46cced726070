/*
 * The click listener for the school details screen: code 0 behaves like the back button, and any
 * other code returns to the home screen chosen from a stored preference.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.SchoolDetailsActivity;

public final class HomeNavigationClickListener
        implements View.OnClickListener {

    public final int actionId; public final SchoolDetailsActivity activity;

    public HomeNavigationClickListener(SchoolDetailsActivity schoolDetailsActivity, int eventCode) {
        actionId = eventCode; activity = schoolDetailsActivity;
    }

    @Override public final void onClick(View view) {
        int code = actionId; SchoolDetailsActivity activity2 = activity;
        switch (code) {
            default:
                Intent dashboardIntent;
                // When the helper reports that the SuperAppFlag preference matches "Y",
                // MainActivity is opened, and LandingActivityNew otherwise. CLEAR_TOP closes any
                // screens above an existing instance of that screen.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    dashboardIntent = new Intent(activity2, MainActivity.class);
                } else {
                    dashboardIntent = new Intent(activity2, LandingActivityNew.class);
                }
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity2.startActivity(dashboardIntent);
                break;
            case 0:
                activity2.onBackPressed();
                break;
        }
    }
}
