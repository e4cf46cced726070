/*
 * Handles clicks on the second FLN assessment screen, with one listener instance per button,
 * chosen by the action code: 0 returns to a home screen, 1 checks the dynamic form, and any other
 * code closes the activity. The form check works on a DynamicFormViewModelInfra taken from the
 * activity's ViewModelProvider, so it sees the view model state kept for that activity.
 */
package app.assessment.listeners;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityTwo;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class FlnAssessmentTwoClickListener implements android.view.View.OnClickListener {
  // 0: go to the home screen, 1: validate the form, otherwise: close the screen
  public final int action;
  public final FLNAssessmentActivityTwo activity;

  public FlnAssessmentTwoClickListener(FLNAssessmentActivityTwo fLNAssessmentActivityTwo, int i) {
    this.action = i;
    this.activity = fLNAssessmentActivityTwo;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    FLNAssessmentActivityTwo fLNAssessmentActivityTwo = this.activity;
    if (action == 0) {
      // MainActivity when the SuperAppFlag preference equals "Y", LandingActivityNew otherwise;
      // CLEAR_TOP removes activities stacked above an existing instance of the target.
      Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(fLNAssessmentActivityTwo, MainActivity.class) : new Intent(fLNAssessmentActivityTwo, LandingActivityNew.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      fLNAssessmentActivityTwo.startActivity(intent);
    } else if (action == 1) {
      Intrinsics.checkNotNullParameter(fLNAssessmentActivityTwo, "owner");
      MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
      // ViewModelProvider returns the instance already stored for this activity and class when one
      // exists, so the factory arguments only apply if none has been created yet.
      DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) new ViewModelProvider(fLNAssessmentActivityTwo, factory).get(DynamicFormViewModelInfra.class);
      ValidateField.Companion.validateFieldAndReturnJson(fLNAssessmentActivityTwo, viewModel);
    } else {
      fLNAssessmentActivityTwo.finish();
    }
  }
}
