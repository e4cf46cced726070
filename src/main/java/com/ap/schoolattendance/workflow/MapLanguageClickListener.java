/*
 * Handles three buttons of MapLanguageToStudentActivity by mode. Mode 0 validates the dynamic form
 * and mode 1 acts like back. Any other mode opens the home screen named by the SuperAppFlag
 * preference, using FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class MapLanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final MapLanguageToStudentActivity activity;

    public MapLanguageClickListener(MapLanguageToStudentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MapLanguageToStudentActivity languageActivity = activity;
        switch (mode) {
            case 0:
                MyViewModelFactoryInfra popupViewModelFactoryInfra = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                // A ViewModelProvider scoped to the activity returns the DynamicFormViewModelInfra
                // the activity already holds, if there is one. Validation therefore runs on the
                // form's current state, and the factory is used only when no model exists yet.
                DynamicFormViewModelInfra dynamicFormViewModelInfra = (DynamicFormViewModelInfra) new ViewModelProvider(languageActivity, popupViewModelFactoryInfra).get(DynamicFormViewModelInfra.class);

                ValidateField.Companion companion = ValidateField.Companion;
                // Validation is done through the ValidateField companion, with the activity as
                // context and the shared view model.
                companion.validateFieldAndReturnJson(languageActivity, dynamicFormViewModelInfra);
                break;
            case 1:
                languageActivity.onBackPressed();
                break;
            default:
                Intent intent;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(languageActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(languageActivity, LandingActivityNew.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                languageActivity.startActivity(intent);
                break;
        }
    }
}
