/*
 * Handles clicks in GnanPrakasActivity by type: 0 goes back, 1 returns to a home screen chosen by
 * a stored flag, and any other value validates the dynamic form.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class GnanPrakasClickListener implements View.OnClickListener {
    public final int type;
    public final GnanPrakasActivity activity;

    public GnanPrakasClickListener(GnanPrakasActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent intent;
                // MainActivity opens when the decrypted SuperAppFlag preference equals Y, with an
                // empty default; otherwise LandingActivityNew opens.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // If the target is already in the task, the activities above it, including this
                // one, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            default:
                // ViewModelProvider returns the DynamicFormViewModelInfra already stored for this
                // activity if there is one, so the factory arguments apply only when the model is
                // first created.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) new ViewModelProvider(
                        activity, new MyViewModelFactoryInfra(
                        "", ColorKt.Color(4287332352L), null, 4, null)
                ).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, viewModel);
                break;
        }
    }
}
