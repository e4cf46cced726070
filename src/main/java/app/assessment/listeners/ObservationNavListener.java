/*
 * Handles button clicks on the first observation screen, picking the action from an int given at
 * construction. Action 0 opens ClassTeacherObservationActivityTwo with the activity's
 * selectedSchoolId as the SchoolId extra. Action 1 goes back to the home screen chosen by the
 * SuperAppFlag preference. Any other value closes the screen.
 */
package app.assessment.listeners;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityOne;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityTwo;

public final class ObservationNavListener implements View.OnClickListener {
    /**
     * 0 moves forward, 1 goes home, and any other value finishes the activity.
     */
    public final int action;
    public final ClassTeacherObservationActivityOne activity;

    public ObservationNavListener(ClassTeacherObservationActivityOne activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ClassTeacherObservationActivityOne activity = this.activity;
        switch (i) {
            case 0: {
                Intent intent = new Intent(activity, ClassTeacherObservationActivityTwo.class);
                // selectedSchoolId is written by the school spinner's listener and is passed
                // without checking, so the next screen receives whatever that listener last
                // stored.
                intent.putExtra("SchoolId", activity.selectedSchoolId);
                activity.startActivity(intent);
                return;
            }

            case 1: {
                Intent intent;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP drops the activities above an existing home instance instead of
                // stacking a new one over the observation screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }

            default:
                activity.finish();
                return;
        }
    }
}
