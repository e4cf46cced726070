/*
 * Handles the navigation buttons of the transfer-schools screen: type 0 acts as back, and any
 * other value opens the home screen, MainActivity when the stored SuperAppFlag check against "Y"
 * passes and LandingActivityNew otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class InfraTransferSchoolsNavigationClickListener implements View.OnClickListener {
    /**
     * 0 means back; every other value means home.
     */
    public final int type;
    public final InfraTransferSchoolsActivity activity;

    public InfraTransferSchoolsNavigationClickListener(InfraTransferSchoolsActivity activity, int type) {
	   this.type = type;
	   this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
	   InfraTransferSchoolsActivity infraTransferSchoolsActivity;
	   switch (type) {
		  case 0:
			 infraTransferSchoolsActivity = this.activity;
			 infraTransferSchoolsActivity.onBackPressed();
			 return;
		  default:
			 infraTransferSchoolsActivity = this.activity;
			 Intent intent;
			 if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
				intent = new Intent(infraTransferSchoolsActivity, MainActivity.class);
			 } else {
				intent = new Intent(infraTransferSchoolsActivity, LandingActivityNew.class);
			 }
			 // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing home instance are
			 // removed instead of a new home being stacked.
			 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 // This screen isn't finished here; with CLEAR_TOP it is removed only when an existing
			 // home instance lies below it in the task.
			 infraTransferSchoolsActivity.startActivity(intent);
			 return;
	   }
    }
}
