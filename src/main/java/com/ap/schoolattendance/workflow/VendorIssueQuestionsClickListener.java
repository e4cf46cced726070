/*
 * Click handler for VendorIssueQuestionsActivity: action code 0 goes back and any other code
 * returns to the home screen.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class VendorIssueQuestionsClickListener implements View.OnClickListener {
    public final int action;
    public final VendorIssueQuestionsActivity activity;

    public VendorIssueQuestionsClickListener(VendorIssueQuestionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VendorIssueQuestionsActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default: {
                Intent intent;
                // The home target follows the "SuperAppFlag" preference: MainActivity when it
                // matches "Y", otherwise LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Activities above an existing home instance in the task are finished, and that
                // instance is recreated since SINGLE_TOP is not set.
                activity.startActivity(intent);
                return;
            }
        }
    }
}
