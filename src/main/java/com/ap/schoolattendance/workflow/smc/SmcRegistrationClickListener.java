/*
 * Handles clicks on the SMC registration question screen, with switching_field picking the action:
 * 0 validates the dynamic form, 1 asks to confirm a delete, 2 goes back, and any other value
 * returns to the home screen. The held activity serves as ViewModel owner, dialog context and
 * navigation source.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.DialogActionClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class SmcRegistrationClickListener implements View.OnClickListener {
    // Selects which view this listener handles
    public final int switching_field;
    public final SmcRegistrationQuestionActivity activity;

    public SmcRegistrationClickListener(SmcRegistrationQuestionActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (switching_field) {
            case 0: {
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("",
                        ColorKt.Color(4287332352L), null, 4, null);
                // ViewModelProvider returns the instance already stored on the activity for this
                // class when one exists and calls the factory only when none does, so validation
                // reads the form state the screen already holds.
                ViewModelProvider provider = new ViewModelProvider(activity, factory);
                DynamicFormViewModelInfra composeViewModel = (DynamicFormViewModelInfra) provider.get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, composeViewModel);
                break;
            }
            case 1: {
                new TypedHolder(11);
                final Dialog dialog = TypedHolder.showCustomAlert(activity, "Do you want to delete?");
                // The yes button is what the helper returns when given a transparent color, the
                // dialog window, the dialog and the yes id.
                Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button no = dialog.findViewById(R.id.no);
                // No goes to DialogActionClickListener with 5, and yes goes to ActionClickListener
                // with 1; both also receive this listener and the dialog.
                no.setOnClickListener(new DialogActionClickListener(this, dialog, 5));
                yes.setOnClickListener(new ActionClickListener(1, this, dialog));
                break;
            }
            case 2: {
                activity.onBackPressed();
                break;
            }
            default:
                Intent intent1;
                // When the SuperAppFlag preference matches Y the home target is MainActivity, and
                // otherwise it is LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent1 = new Intent(activity, MainActivity.class);
                } else {
                    intent1 = new Intent(activity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of
                // the target in this task instead of stacking another copy.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent1);
                break;
        }
    }
}
