/*
 * Click handler for TeachersRegistrationActivity: action 0 acts as back, and any other action
 * returns to a home screen chosen by the stored SuperAppFlag.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class RegistrationClickListener implements View.OnClickListener {

    public final int action;
    public final TeachersRegistrationActivity activity;

    public RegistrationClickListener(TeachersRegistrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            case 1:
            default:
                Intent intent;
                // A flag of "Y" goes to MainActivity, and any other or missing value goes to
                // LandingActivityNew. CLEAR_TOP removes the activities above the target if it is
                // already in the stack.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equals("Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }
}
