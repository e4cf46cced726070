/*
 * Handles the two navigation buttons of TeachersActivity: type 0 acts as back, and any other type
 * starts a home activity chosen from a stored flag.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class TeachersNavClickListener implements View.OnClickListener {

	public final int switching_field;
	public final TeachersActivity teachersActivity;

	public TeachersNavClickListener(TeachersActivity teachersActivity, int key) {
		this.switching_field = key;
		this.teachersActivity = teachersActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (switching_field) {
			case 0:
				// Delegates to the activity's own back handling instead of starting a new screen.
				teachersActivity.onBackPressed();
				break;
			default:
				// When the AppHelpers.decryptedPreferenceEquals check on the stored SuperAppFlag passes, home is MainActivity;
				// otherwise it is LandingActivityNew.
				if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
					intent = new Intent(teachersActivity, MainActivity.class);
				} else {
					intent = new Intent(teachersActivity, LandingActivityNew.class);
				}
				// FLAG_ACTIVITY_CLEAR_TOP closes the activities above the target when it is
				// already in the task, so a return home does not stack a second copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				teachersActivity.startActivity(intent);
		}
	}

}
