/*
 * Handles clicks on the teacher information screen. The action code set at construction decides
 * whether a click validates the dynamic form, goes back, or returns to a home screen.
 */
package app.attendance.ui2;

import android.content.Intent;
import android.support.v4.media.session.AppHelpers;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

public final class CaptureTeacherClickListener implements View.OnClickListener {

    // 0: validate the form, 1: back, any other value: home screen
    public final int action;
    public final CaptureTeacherInformationActivity activity;

    public CaptureTeacherClickListener(CaptureTeacherInformationActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View it) {
        switch (action) {
            case 0: {
                // ViewModelProvider returns the instance already in the activity's store if there
                // is one, so validation works on the view model the screen already holds. The
                // factory runs only when none exists yet.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) (new ViewModelProvider(this.activity, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null))).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(this.activity, viewModel);
                return;
            }
            case 1:
                this.activity.onBackPressed();
                return;
            default: {
                Intent intent;
                // The stored SuperAppFlag preference is checked against "Y". A match opens
                // MainActivity, and anything else opens LandingActivityNew.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // With CLEAR_TOP, if the target is already in the task, the activities above it
                // are closed rather than a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
        }
    }
}
