/*
 * Handles the two toolbar actions of the plant details screen: action 0 goes back, and any other
 * value goes home.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class PlantDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final PlantDetailsActivity activity;

    public PlantDetailsClickListener(PlantDetailsActivity activity, int action) {
        this.action= action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        int action= this.action;
        PlantDetailsActivity activity= this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Intent intent;

                // Home is MainActivity when AppHelpers.decryptedPreferenceEquals reports the
                // SuperAppFlag preference as "Y", otherwise LandingActivityNew. CLEAR_TOP finishes
                // any screens above an existing instance instead of stacking a new one.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag","","Y"))
                    intent= new Intent(activity,MainActivity.class);
                else
                    intent= new Intent(activity,LandingActivityNew.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
        }
    }
}
