/*
 * Routes toolbar clicks on the inspection data screen by an action code fixed at construction: 0
 * builds and opens a PDF for the activity's current inspection, 1 acts as back, and any other code
 * returns to a home screen.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final SchoolInspectionDataActivity activity;

    public ToolbarClickListener(SchoolInspectionDataActivity activity, int action) {

            this.action = action ;
            this.activity = activity ;
    }

    @Override
    public void onClick(View view) {

        switch (action){
            case 0 :{
                // PDF creation reports its own failures with a message.
                SchoolInspectionDataActivity.createAndOpenPdf(activity,activity.inspectionId);
                break;}

            case 1 :{
                activity.onBackPressed();
                break;}

            default :{
                Intent intent ;
                // A decrypted SuperAppFlag equal to "Y" leads to MainActivity; any other value
                // leads to LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // If the target is already in the task, CLEAR_TOP finishes the activities above it
                // instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }
}
