package bankdetails;

import android.view.View;


import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;


/**
 * One listener class serves two buttons of BankDetailsActivity, and the type fixed at construction
 * picks the action.
 */
public final class BankDetailsClickListener implements View.OnClickListener {

    // 0 closes the screen, anything else validates the form
    public final int type;
    public final BankDetailsActivity activity;

    public BankDetailsClickListener(BankDetailsActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = BankDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int i1 = BankDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new factory is built on every click. The view model is requested for this
                // activity, and the validation call receives both the activity and the model.
                ViewModelProvider viewModelProvider = new ViewModelProvider(activity, new MyViewModelFactoryInfra("",
                        ColorKt.Color(4287332352L), null, 4, null));
                DynamicFormViewModelInfra reviewViewModel = (DynamicFormViewModelInfra) viewModelProvider.get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, reviewViewModel);
                return;
        }
    }
}
