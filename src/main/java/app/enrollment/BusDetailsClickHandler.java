/*
 * Handles clicks on the bus-details screen, with the constructor's type choosing the action on the
 * shared BusDetailsActivity. Type 0 returns to a home activity picked by the SuperAppFlag
 * preference. Type 1 runs the dynamic-form validation through the activity's
 * DynamicFormViewModelInfra, and any other type finishes the activity. The steps match
 * AddStudentClickHandler, except that there is no OTP branch.
 */
package app.enrollment;

import android.content.Intent;
import android.view.View;


import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.yoga.BusDetailsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class BusDetailsClickHandler implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all fall through to finish().
     */
    public final int type;
    public final BusDetailsActivity activity;

    public BusDetailsClickHandler(BusDetailsActivity busDetailsActivity, int type) {
        this.type = type;
        this.activity = busDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        final BusDetailsActivity busDetailsActivity = this.activity;
        switch (type) {
            case 0:
                // Back to the home screen, clearing the activities above it
                Intent intent1;
                // MainActivity is chosen only when the SuperAppFlag check against Y succeeds;
                // every other result goes to LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent1 = new Intent(busDetailsActivity, MainActivity.class);
                } else {
                    intent1 = new Intent(busDetailsActivity, LandingActivityNew.class);
                }
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                busDetailsActivity.startActivity(intent1);
                return;

            case 1:
                // Validates the dynamic form
                Intrinsics.checkNotNull(busDetailsActivity, "owner");
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("",
                        ColorKt.Color(4287332352L),
                        null, 4, null);
                // The provider keyed to this activity returns the instance already stored for it,
                // if any. The factory only builds a new one on first use, so validation works on
                // the form state the activity already holds.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) new ViewModelProvider(busDetailsActivity, factory)
                        .get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(busDetailsActivity, viewModel);
                return;

            default:
                busDetailsActivity.finish();
        }
    }
}
