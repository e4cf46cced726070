/*
 * Static entry points that hand question data to the form library's ValidateField helpers. Each
 * method rejects null arguments, obtains the DynamicFormViewModelInfra scoped to the given owner,
 * and passes that view model, the caller's data and the FormListenerInfra to one
 * ValidateField.Companion call. The class holds no state and is only used through these static
 * methods.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;


import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;
import androidx.appcompat.app.AppCompatActivity;

public abstract class DynamicFormLauncher {


    public static void launchAssessmentForm(
            ViewModelStoreOwner context,
            String questionId,
            List questions,
            FormListenerInfra formListener,
            String searchedAssessmentValue
    ) {
        // Kotlin's checkNotNullParameter throws as soon as an argument is null, naming that
        // parameter, so a null never reaches the library call.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(formListener, "formListener");
        Intrinsics.checkNotNullParameter(searchedAssessmentValue, "searchedAssessmentValue");


        // The factory is only consulted when this owner has no DynamicFormViewModelInfra stored
        // yet; on later calls ViewModelProvider returns the existing instance, so repeated
        // launches on one owner share the same view model and its state.
        MyViewModelFactoryInfra DynamicQueVmfactory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
        DynamicFormViewModelInfra dynamicFormViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(context, DynamicQueVmfactory).get(DynamicFormViewModelInfra.class);


        // An empty string goes in as the second argument; everything else is forwarded unchanged.
        ValidateField.Companion.sendAssesmentResponseData(
                questionId,
                "",
                questions,
                dynamicFormViewModel,
                searchedAssessmentValue,
                formListener
        );


    }

    /**
     * Same steps as launchAssessmentForm, but the owner must be an AppCompatActivity, which scopes
     * the view model to that activity, and the option list and optionId go to
     * sendSearchViewResponseData.
     */
    public static void launchSearchForm(List tempOptionList, FormListenerInfra formListener, AppCompatActivity context, String questionId, String searchedAssessmentValue, String optionId) {


        Intrinsics.checkNotNullParameter(tempOptionList, "tempOptionList");
        Intrinsics.checkNotNullParameter(formListener, "formListener");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(searchedAssessmentValue, "searchedAssessmentValue");
        Intrinsics.checkNotNullParameter(optionId, "optionId");

        MyViewModelFactoryInfra DynamicQueVmfactory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
        DynamicFormViewModelInfra dynamicFormViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(context, DynamicQueVmfactory).get(DynamicFormViewModelInfra.class);


        ValidateField.Companion.sendSearchViewResponseData(
                tempOptionList,
                dynamicFormViewModel,
                questionId,
                searchedAssessmentValue,
                optionId,
                formListener
        );


    }

}
