/*
 * Handles the clicks on the conduct-agenda screen by action code. Code 1 returns to the home
 * screen chosen by the SuperAppFlag preference, code 0 acts as back, and any other code hands the
 * activity's dynamic-form view model to the library's field validator.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class ConductAgendaClickListener implements View.OnClickListener {

    public final int action;
    public final ConductSMCAgenda conductAgenda;

    public ConductAgendaClickListener(ConductSMCAgenda conductAgenda, int action) {
        this.action = action;
        this.conductAgenda = conductAgenda;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {

            case 1:
                Intent intent;

                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.conductAgenda, MainActivity.class);
                } else {
                    intent = new Intent(this.conductAgenda, LandingActivityNew.class);
                }
                // CLEAR_TOP finishes the activities above an existing home instance instead of
                // stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.conductAgenda.startActivity(intent);
                break;
            case 0:
                this.conductAgenda.onBackPressed();
                break;

            default:
                // Validate the dynamic form and collect its values
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);


                // ViewModelProvider returns the instance already held for this activity and class
                // and uses the factory only on first creation, so validation reads the form values
                // entered so far.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) new ViewModelProvider(conductAgenda, factory).get(DynamicFormViewModelInfra.class);

                ValidateField.Companion.validateFieldAndReturnJson(conductAgenda, viewModel);
                break;
        }
    }
}
