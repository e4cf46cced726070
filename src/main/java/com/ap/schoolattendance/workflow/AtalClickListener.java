/*
 * Handles clicks on an AtalActivity, with the action picked by the mode fixed at construction.
 * Mode 0 goes home: it opens MainActivity or LandingActivityNew depending on the SuperAppFlag
 * preference. Mode 1 gets a DynamicFormViewModelInfra through ViewModelProvider and passes it,
 * with the activity, to ValidateField.validateFieldAndReturnJson. Every other mode finishes the
 * activity.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class AtalClickListener implements View.OnClickListener {
    public final int mode;
    public final AtalActivity activity;

    public AtalClickListener(AtalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AtalActivity activity = this.activity;
                // MainActivity opens only when decryptedPreferenceEquals returns true for key
                // SuperAppFlag and value Y, and every other result leads to LandingActivityNew.
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above the target if the
                // target is already in the task.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    android.content.Intent mainhome = new android.content.Intent(activity, MainActivity.class);
                    mainhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(mainhome);
                } else {
                    android.content.Intent mainhome = new Intent(activity, LandingActivityNew.class);
                    mainhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(mainhome);
                }

                break;
            case 1:
                AtalActivity activity2 = this.activity;
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra(
                        "",
                        ColorKt.Color(4287332352L),
                        null,
                        4,
                        null
                );
                // A ViewModelProvider scoped to activity2 hands back the view model this activity
                // already holds, if one exists, so the factory arguments take effect only when it
                // is first created.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra)
                        new ViewModelProvider(activity2, factory)
                                .get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity2, viewModel);
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
