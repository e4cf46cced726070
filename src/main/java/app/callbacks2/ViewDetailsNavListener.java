/*
 * Serves as the click listener for two navigation actions on ViewDetailsActivity. actionId 0
 * behaves like the back button. Any other id opens a home screen: MainActivity when the stored
 * "SuperAppFlag" preference equals "Y" in any case, and LandingActivityNew otherwise.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;

public final class ViewDetailsNavListener implements View.OnClickListener {
    /**
     * 0 means back, and every other value means home.
     */
    public final int actionId;
    public final ViewDetailsActivity activity;

    public ViewDetailsNavListener(ViewDetailsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int i = this.actionId;
        ViewDetailsActivity viewDetailsActivity = this.activity;
        switch (i) {
            case 0:
                viewDetailsActivity.onBackPressed();
                return;
            default:
                // A missing preference reads as "", which does not match "Y", so
                // LandingActivityNew is chosen.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    intent = new Intent(viewDetailsActivity, MainActivity.class);
                } else {
                    intent = new Intent(viewDetailsActivity, LandingActivityNew.class);
                }
                // setFlags drops any other flags on this intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With CLEAR_TOP, a target already in the task has the activities above it closed,
                // this screen among them.
                viewDetailsActivity.startActivity(intent);
                return;
        }
    }
}
