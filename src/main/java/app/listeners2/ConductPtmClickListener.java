/*
 * Routes taps on the PTM conduct screen by mode. Mode 0 validates the dynamic form and mode 1 goes
 * back. Any other value returns to a home screen chosen from a stored flag, clearing the
 * activities above it.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ptm.ConductPTMActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class ConductPtmClickListener implements View.OnClickListener {
    public final int mode;

    public final ConductPTMActivity activity;

    public ConductPtmClickListener(ConductPTMActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DynamicFormViewModelInfra vm =
                        (DynamicFormViewModelInfra) (new ViewModelProvider(activity, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null))).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, vm);
                return;
            }
            case 1: {
                activity.onBackPressed();
                return;
            }
            default: {
                Intent intent;
                // Opens MainActivity when the helper reports that the "SuperAppFlag" preference
                // equals "Y", and LandingActivityNew otherwise.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // With CLEAR_TOP, if the target is already in the task, the activities above it
                // are finished instead of a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
