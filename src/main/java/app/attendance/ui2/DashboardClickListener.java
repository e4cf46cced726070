/*
 * Handles the back and home buttons of the approval modules dashboard. A type of 0 makes a click
 * act as the system back press. Any other type sends the user to a start screen chosen from the
 * stored SuperAppFlag preference and clears the activities stacked above it.
 */
package app.attendance.ui2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;

public final class DashboardClickListener implements View.OnClickListener {

    // 0: back button, otherwise: home button
    public final int type;
    public final TISApprovalModulesDashboard dashboard;

    public DashboardClickListener(TISApprovalModulesDashboard dashboard, int type) {
        this.type = type;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                this.dashboard.onBackPressed();
                break;
            default:
                // Opens MainActivity only when the helper finds the SuperAppFlag preference equal
                // to "Y". Every other result opens LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.dashboard, MainActivity.class);
                } else {
                    intent = new Intent(this.dashboard, LandingActivityNew.class);
                }
                // setFlags replaces any flags already on the intent. CLEAR_TOP closes the
                // activities above the target when it already runs in this task, instead of
                // stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.dashboard.startActivity(intent);
                break;
        }
    }
}
