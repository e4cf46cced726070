/*
 * Handles toolbar clicks in StudentsPlantApprovalActivity. Mode 0 acts like the back key. Every
 * other mode opens a home screen: MainActivity when decryptedPreferenceEquals returns true for
 * SuperAppFlag and "Y", and LandingActivityNew otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

public final class PlantApprovalNavigationClickListener implements View.OnClickListener{
    public final int mode;
    public final StudentsPlantApprovalActivity activity;

    public PlantApprovalNavigationClickListener(StudentsPlantApprovalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (mode){
            case 0:
                activity.onBackPressed();
                break;
            default:
                Intent intent;
                if(android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")){
                    intent = new Intent(activity, MainActivity.class);
                }else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // the task, so a new copy is not stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }

    }
}
