/*
 * Maps the buttons of LeaveManagementDashboard to actions, with one listener instance per button
 * and the action fixed by the constructor's which. Loading calls the dashboard's fetchLeaveData
 * with the Leave type and false. Going home picks MainActivity or LandingActivityNew from the
 * SuperAppFlag preference and starts it with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.leave.handlers;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;

/**
 * LeaveManagementDashboard clicks: (0, default) load the leave data, (1) go back,
 * (2) return to the home screen chosen by the SuperAppFlag preference.
 */
public final class LeaveDashboardClickListener implements View.OnClickListener {
    public final int which; public final LeaveManagementDashboard dashboard;
    public LeaveDashboardClickListener(LeaveManagementDashboard dashboard, int which) {
        this.which = which;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // Any which other than 1 or 2 behaves like 0, so an unexpected index still loads the leave
        // data.
        switch (this.which) {
            case 0: {
                int index = LeaveManagementDashboard.DEFAULT_INDEX;
                this.dashboard.fetchLeaveData("Leave", false);
                return;
            }
            case 1:
                this.dashboard.onBackPressed();
                return;
            case 2:
                // MainActivity opens only when the helper reports the SuperAppFlag preference as
                // Y; every other result opens LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(this.dashboard, MainActivity.class);
                    // CLEAR_TOP reuses an instance already in the task and removes the screens
                    // above it, so the home screen is not stacked on top of the dashboard.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.dashboard.startActivity(intent);
                    return;
                } else {
                    Intent intent2 = new Intent(this.dashboard, LandingActivityNew.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.dashboard.startActivity(intent2);
                    return;
                }

            default: {
                int index = LeaveManagementDashboard.DEFAULT_INDEX;
                this.dashboard.fetchLeaveData("Leave", false);
                return;
            }
        }
    }
}
