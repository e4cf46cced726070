/*
 * Serves as the click listener for two navigation actions on StudentDetailsActivity. actionId 0
 * acts like the back button. Any other id returns to a home screen, which is MainActivity when the
 * stored "SuperAppFlag" preference equals "Y" in any case, and LandingActivityNew otherwise.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;

public final class StudentDetailsNavListener implements View.OnClickListener {
    /**
     * 0 means back, and every other value means home.
     */
    public final int actionId;
    public final StudentDetailsActivity activity;

    public StudentDetailsNavListener(StudentDetailsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int i = this.actionId;
        final StudentDetailsActivity studentDetailsActivity = this.activity;
        switch (i) {
            case 0:
                studentDetailsActivity.onBackPressed();
                return;
            default:
                // A missing preference reads as "", which does not match "Y", so
                // LandingActivityNew is used.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    intent = new Intent(studentDetailsActivity, MainActivity.class);
                } else {
                    intent = new Intent(studentDetailsActivity, LandingActivityNew.class);
                }
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With CLEAR_TOP, if the target is already in the task, the activities above it
                // are closed, this screen among them.
                studentDetailsActivity.startActivity(intent);
                return;
        }
    }
}
