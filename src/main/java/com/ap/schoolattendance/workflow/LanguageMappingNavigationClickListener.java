/*
 * Click handler that either sends StudentLanguageMappingActivity back or opens a home screen,
 * depending on the action value fixed at construction.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

/**
 * Action 0 goes back. Any other value opens home: MainActivity when AppHelpers.decryptedPreferenceEquals on the SuperAppFlag
 * preference is true, else LandingActivityNew.
 */
public class LanguageMappingNavigationClickListener implements View.OnClickListener {
    public final StudentLanguageMappingActivity activity;
    public final int action;

    public LanguageMappingNavigationClickListener(StudentLanguageMappingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StudentLanguageMappingActivity activity = this.activity;
        // Only 0 means back. Every other value, not just 1, goes home.
        if (action == 0) {
            activity.onBackPressed();
        } else {

            Intent intent1;
            if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                intent1 = new Intent(activity, MainActivity.class);
            } else {
                intent1 = new Intent(activity, LandingActivityNew.class);

            }
            // If the home activity is already in the task, every activity above it is finished
            // first, so home does not stack on top of this screen.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent1);
        }
    }
}
