/*
 * There is one instance per header button. Action 0 defers to the activity's own back handling,
 * and any other value returns to the home screen.
 */
package app.audit;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity;

/**
 * Header buttons of the social audit questions: 0 goes back, 1 goes home.
 */
public final class QuestionsHomeClickListener implements View.OnClickListener {
    public final SocialAuditQuestionsActivity activity;
    public final int action;

    public QuestionsHomeClickListener(SocialAuditQuestionsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any action other than 0 falls through to the home navigation below.
        if (action == 0) {
            activity.onBackPressed();
            return;
        }
        // Home is MainActivity when decryptedPreferenceEquals matches SuperAppFlag against Y, else
        // LandingActivityNew; CLEAR_TOP drops the screens above an existing instance.
        Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")
                ? new Intent(activity, MainActivity.class) : new Intent(activity, LandingActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
