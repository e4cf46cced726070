/*
 * Serves four buttons of AbstractDetailsOfParentAttActivity, and the selector given at
 * construction picks the button. Selector 0 goes back, and selector 1 opens the home screen picked
 * by the decrypted SuperAppFlag preference. Selector 2 submits "Approved" and any other value
 * submits "Rejected", both through the activity's static submitApprovalStatus.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;

public final class ParentAttClickListener implements View.OnClickListener {
    // Selects which button of the activity this listener serves.
    public final int action;

    public final AbstractDetailsOfParentAttActivity activity;

    public ParentAttClickListener(AbstractDetailsOfParentAttActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int i = this.action;
        AbstractDetailsOfParentAttActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // When the preference equals Y the user goes to MainActivity, otherwise to
                // LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // If the target is already in the task, the screens above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 2:
                AbstractDetailsOfParentAttActivity.submitApprovalStatus(activity, "Approved");
                return;
            default:
                // Any selector above 2, not only 3, submits "Rejected".
                AbstractDetailsOfParentAttActivity.submitApprovalStatus(activity, "Rejected");
                return;
        }
    }
}
