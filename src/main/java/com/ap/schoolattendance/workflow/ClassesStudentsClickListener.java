/*
 * Handles clicks on the classes and students screen: action 0 acts as the back button, and any
 * other action returns to a home screen chosen by a stored preference.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class ClassesStudentsClickListener implements View.OnClickListener {
    public final int action;
    public final ClassesStudentsActivity activity;

    public ClassesStudentsClickListener(ClassesStudentsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent i2;
                // A missing SuperAppFlag reads as the empty string, so only a stored "Y" (any
                // case) picks MainActivity; FLAG_ACTIVITY_CLEAR_TOP finishes activities stacked
                // above an existing instance of the target.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    i2 = new Intent(activity, MainActivity.class);
                } else {
                    i2 = new Intent(activity, LandingActivityNew.class);
                }
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i2);
                break;
        }
    }
}
