/*
 * Routes toolbar taps on the rejected lesson plans screen to either the previous screen or one of
 * two home screens, chosen from a stored preference.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;

/** Toolbar of RejectedLessonPlansActivity: 0 goes back, any other action returns home. */
public final class RejectedLessonPlansClickListener implements View.OnClickListener {
    public final RejectedLessonPlansActivity activity;
    public final int action;

    public RejectedLessonPlansClickListener(RejectedLessonPlansActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only action 0 goes back; every other value falls through to the home navigation.
        if (this.action == 0) {
            this.activity.onBackPressed();
            return;
        }
        // The SuperAppFlag check chooses between the two home activities.
        Intent intent = new Intent(this.activity, android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? MainActivity.class : LandingActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
