package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;

import com.ap.schoolattendance.workflow.MainActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Feedback form click handler. Action 0 runs form validation. Any other action returns to
 * MainActivity and clears the activities above it.
 */
public final class TeacherFeedbackClickListener implements android.view.View.OnClickListener {

    private final TeacherFeedbackFormActivity activity;
    private final int action;

    public TeacherFeedbackClickListener(TeacherFeedbackFormActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(android.view.View v) {
        final TeacherFeedbackFormActivity vm = activity;
        switch (action) {
            case 0: {
                // Field checks and building the JSON are left to ValidateField, which receives the
                // activity and this view model. Nothing else happens here after it returns.
                MyViewModelFactoryInfra factoryInfra = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                DynamicFormViewModelInfra dynamicFormViewModelInfra = (DynamicFormViewModelInfra) new ViewModelProvider(vm, factoryInfra).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(vm, dynamicFormViewModelInfra);
            }
            break;

            default: {
                Intent i = new Intent(vm, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vm.startActivity(i);
            }
            break;
        }
    }
}
