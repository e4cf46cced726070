package app.attendance.ui2;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;

import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolTransferDynamicQuestionActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import kotlin.text.StringsKt;


/**
 * Click handler for SchoolTransferDynamicQuestionActivity. Action codes differ from
 * CaptureTeacherClickListener: here 0 is back, 1 is home and anything else validates.
 */
public final class SchoolTransferClickListener implements View.OnClickListener {
    // 0: back, 1: home screen, any other value: validate the form
    public final int action;
    public final SchoolTransferDynamicQuestionActivity activity;

    public SchoolTransferClickListener(SchoolTransferDynamicQuestionActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View it) {
        switch (action) {
            case 0: {
                int NONE = SchoolTransferDynamicQuestionActivity.NONE;
                this.activity.onBackPressed();
                return;
            }
            case 1: {
                int NONE = SchoolTransferDynamicQuestionActivity.NONE;
                Intent intent;
                // SuperAppFlag is decrypted before being compared with "Y". MainActivity opens on
                // a match, and LandingActivityNew opens otherwise, including when the key is
                // missing.
                if (StringsKt.equals(Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")), "Y", true)) {
                    intent = new Intent(this.activity, MainActivity.class);
                } else {
                    intent = new Intent(this.activity, LandingActivityNew.class);
                }
                // CLEAR_TOP closes the activities above an existing instance of the target in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
            default: {
                int NONE = SchoolTransferDynamicQuestionActivity.NONE;
                // The activity-scoped provider reuses the activity's existing form view model if
                // one exists, so validation runs on the answers already entered. The factory is
                // only used to create one.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) (new ViewModelProvider(this.activity, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null))).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(this.activity, viewModel);
                return;
            }
        }
    }
}
