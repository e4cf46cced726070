/*
 * Routes clicks on the second class-teacher observation screen by a kind fixed at construction.
 * Kind 0 returns to a home screen: MainActivity when the SuperAppFlag preference check against "Y"
 * passes, LandingActivityNew otherwise. Kind 1 obtains the activity-scoped
 * DynamicFormViewModelInfra and hands it, with the activity, to
 * ValidateField.validateFieldAndReturnJson. Any other kind finishes the activity. Each button gets
 * its own instance, and every instance acts on the activity passed in.
 */
package app.assessment.listeners;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityTwo;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class ObservationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own actions, and every other value falls
     * through to finishing the activity.
     */
    public final int kind;
    public final ClassTeacherObservationActivityTwo activity;

    public ObservationClickListener(ClassTeacherObservationActivityTwo activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClassTeacherObservationActivityTwo activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intent intent;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP makes the framework close the activities stacked above an existing
                // instance of the target, so the observation screens are not left on the back
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(activity, "owner");
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("",
                        ColorKt.Color(4287332352L), null, 4, null);
                // A ViewModelProvider scoped to the activity returns the same
                // DynamicFormViewModelInfra on every click while the activity lives, so validation
                // sees the form state already held there. The factory is only consulted when the
                // instance is first created.
                DynamicFormViewModelInfra dynamicFormViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(activity,
                        factory).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, dynamicFormViewModel);
                return;
            }

            default:
                activity.finish();
                return;
        }
    }
}
