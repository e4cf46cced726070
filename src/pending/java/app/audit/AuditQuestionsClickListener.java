package app.audit;


import com.ap.schoolattendance.workflow.socialaudit.AuditQuestionsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance does one job, picked by the action code given at construction.
 */
public final class AuditQuestionsClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AuditQuestionsActivity activity;

    public AuditQuestionsClickListener(AuditQuestionsActivity auditQuestionsActivity, int i) {
        this.action = i;
        this.activity = auditQuestionsActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Action 0 validates the dynamic form; every other value just closes the activity.
        switch (this.action) {
            case 0:
                AuditQuestionsActivity auditQuestionsActivity = this.activity;
                // The activity is the view-model owner, so the form state is scoped to this
                // screen.
                Intrinsics.checkNotNullParameter(auditQuestionsActivity, "owner");
                DynamicFormViewModelInfra dynamicFormViewModelInfra = (DynamicFormViewModelInfra) new ViewModelProvider(auditQuestionsActivity, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion companion = ValidateField.Companion;
                companion.validateFieldAndReturnJson(auditQuestionsActivity, dynamicFormViewModelInfra);
                return;
            default:
                // Only action 0 validates, so this path closes the screen without validating the
                // form.
                this.activity.finish();
                return;
        }
    }
}
