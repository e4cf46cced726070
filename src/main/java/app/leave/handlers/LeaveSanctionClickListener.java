/*
 * Handles two buttons of LeaveSanctionActivity, each instance bound to one action through the
 * constructor's which rather than through the clicked view.
 */
package app.leave.handlers;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;

/** Back (0) and home (default) buttons of LeaveSanctionActivity. */
public final class LeaveSanctionClickListener implements View.OnClickListener {
    public final int which; public final LeaveSanctionActivity sanctionActivity;
    public LeaveSanctionClickListener(LeaveSanctionActivity sanctionActivity, int which) {
        this.which = which;
        this.sanctionActivity = sanctionActivity;
    }

    @Override
    public void onClick(View v) {
        // 0 calls onBackPressed; any other value takes the home path.
        switch (this.which) {
            case 0:
                this.sanctionActivity.onBackPressed();
                return;
            default:
                // MainActivity opens only when the helper reports the SuperAppFlag preference as
                // Y; otherwise LandingActivityNew opens.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(this.sanctionActivity, MainActivity.class);
                    // CLEAR_TOP removes the activities stacked above an existing instance of the
                    // target, so when that instance exists the sanction screen does not stay
                    // beneath the home screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.sanctionActivity.startActivity(intent);
                    return;
                } else {
                    Intent intent2 = new Intent(this.sanctionActivity, LandingActivityNew.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.sanctionActivity.startActivity(intent2);
                    return;
                }
        }
    }
}
