/*
 * One listener class serves several buttons of TarlThreetoFiveActivityTwo, with the action value
 * fixed at construction choosing the behaviour. Each click reads only the activity and shared
 * preferences, so the same instance can be reused.
 */
package app.assessment.listeners;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityTwo;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

/**
 * Buttons of TarlThreetoFiveActivityTwo, as FlnAssessmentTwoClickListener for the FLN form:
 * 0 goes home, 1 validates the form (which hands the answers to onSuccess), otherwise closes.
 */
public final class TarlTwoClickListener implements View.OnClickListener {
    public final int action;
    public final TarlThreetoFiveActivityTwo activity;

    public TarlTwoClickListener(TarlThreetoFiveActivityTwo activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // A decrypted "SuperAppFlag" preference equal to "Y" selects MainActivity, and any
            // other value selects LandingActivityNew.
            Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")
                    ? new Intent(activity, MainActivity.class) : new Intent(activity, LandingActivityNew.class);
            // CLEAR_TOP drops the activities above the target when it is already in the task, so
            // Back does not return to this form.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else if (action == 1) {
            MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
            // ViewModelProvider scoped to the activity returns the existing instance that holds
            // the entered answers, and uses the factory only when none exists yet.
            DynamicFormViewModelInfra viewModel = new ViewModelProvider(activity, factory).get(DynamicFormViewModelInfra.class);
            ValidateField.Companion.validateFieldAndReturnJson(activity, viewModel);
        } else {
            // Any other action finishes the activity and returns to the previous screen.
            activity.finish();
        }
    }
}
