/*
 * One listener class serves several buttons of InfraTransferMandalActivity, and buttonIndex
 * chooses the action. Index 0 goes back, 1 returns to the home screen, 2 closes the infra-type
 * dialog, and any other index opens the schools list for the current selection.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

public final class InfraTransferClickListener implements View.OnClickListener {

    public final int buttonIndex;
    public final InfraTransferMandalActivity activity;

    public InfraTransferClickListener(InfraTransferMandalActivity activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (buttonIndex) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent mIntent;
                // SuperAppFlag Y selects MainActivity as home; a missing or different value
                // selects LandingActivityNew. FLAG_ACTIVITY_CLEAR_TOP removes the activities above
                // an existing instance of the target from the back stack.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equals("Y")) {
                    mIntent = new Intent(activity, MainActivity.class);
                } else {
                    mIntent = new Intent(activity, LandingActivityNew.class);
                }
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mIntent);
                break;
            case 2:
                activity.infraTypeDialog.dismiss();
                break;
            default:
                // Continues only when activity.isLoading is true; otherwise it asks the user to
                // select an infra type.
                if (activity.isLoading) {
                    activity.infraTypeDialog.dismiss();
                    Intent intent = new Intent(activity.getApplicationContext(), InfraTransferSchoolsActivity.class);
                    // The extra keys differ from the field names: mandalId takes selectedDistrict,
                    // mandalName takes selectedSchool, infraId takes selectedMandalId and
                    // infraType takes selectedMandalName.
                    intent.putExtra("mandalId", activity.selectedDistrict);
                    intent.putExtra("mandalName", activity.selectedSchool);
                    intent.putExtra("infraId", activity.selectedMandalId);
                    intent.putExtra("infraType", activity.selectedMandalName);
                    activity.startActivity(intent);
                } else {
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, "Please select Infra Type", false);
                }

                break;
        }
    }

}
