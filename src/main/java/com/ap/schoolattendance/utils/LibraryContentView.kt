/*
 * Wraps the dynamic form library so that screens can show a form and push values into it. Each
 * sender gets a DynamicFormViewModelInfra from the owner's ViewModelStore through
 * MyViewModelFactoryInfra, with an empty title and a fixed colour, and hands it to the matching
 * ValidateField call. ViewModelProvider returns the cached instance for the same owner and class.
 * Repeated sends and validateField from one screen therefore work on one shared view model. The
 * factory only runs when that owner has no such model yet.
 */
package com.ap.schoolattendance.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.ap.schoolattendance.workflow.smc.SmcRegistrationQuestionActivity
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField

abstract class LibraryContentView {

    companion object{

        /** Shows the form the JSON describes, in the library's colour, answering to formListener. */
        @Composable
        fun SetcommonDynamicQuestionsView(jsonString: String, formListener: FormListenerInfra) {
            // The colour value here is the same one the senders pass to the factory.
            DynamicFormForInfra.DynamicFormForInfraa(jsonString, Color(0xFF8B8000), listener = formListener)
        }

        /*------------------------------------Get Response-----------------------------------*/

        fun sendAssesmentResponseData(
            context: SavedStateRegistryOwner,
            questionId: String,
            questions: List<Questions>,
            formListener: FormListenerInfra,
            searchedAssessmentValue : String
        ) {

            // Despite its name, mContext holds a Color, not a Context. The title and colour only
            // matter when the factory creates the model.
            val mContext = Color(0xFF8B8000)
            val title = ""
            // The owner must also be a ViewModelStoreOwner, or the cast throws.
            val viewModel = ViewModelProvider(
                context as ViewModelStoreOwner,
                MyViewModelFactoryInfra(title, mContext),

                ).get(DynamicFormViewModelInfra::class.java)
            // An empty string is passed as the second argument.
            ValidateField.sendAssesmentResponseData(questionId,
                "",
                questions,
                viewModel, searchedAssessmentValue, formListener)
        }

        fun sendSearchViewResponseData(
            tempOptionList: MutableList<Options>,
            validfunction: FormListenerInfra?,
            owner: SavedStateRegistryOwner?,
            questionId: String,
            searchedAssessmentValue: String,
            optionId: String
        ) {
            val mContext = Color(0xFF8B8000)
            val title = ""
            // The owner parameter is nullable, but the cast throws when owner is null.
            // validfunction is passed through even when it is null.
            val viewModel = ViewModelProvider(
                owner as ViewModelStoreOwner,
                MyViewModelFactoryInfra(title, mContext),

                ).get(DynamicFormViewModelInfra::class.java)
            ValidateField.sendSearchViewResponseData(tempOptionList, viewModel, questionId, searchedAssessmentValue,optionId, validfunction)
        }

        fun sendNewSearchViewResponseDataList(
            questionId: String,
            questionsList: List<Questions>,
            optionList: MutableList<Options>,
            owner: SavedStateRegistryOwner?,
            validfunction: FormListenerInfra?,
            searchValueId: String,
            options: String?
        ) {
            val mContext = Color(0xFF8B8000)
            val title = ""
            val viewModel = ViewModelProvider(
                owner as ViewModelStoreOwner,
                MyViewModelFactoryInfra(title, mContext),

                ).get(DynamicFormViewModelInfra::class.java)
            // options may be null and is handed on unchanged.
            ValidateField.sendNewSearchViewResponseDataList(questionId, questionsList, optionList, validfunction, viewModel,searchValueId,options)

        }

        /**
         * Makes the library check the form's fields and deliver the result as JSON through
         * formListener.
         */
        fun validateField(
            owner: SavedStateRegistryOwner,
            formListener: FormListenerInfra
        ) {
            val mContext = Color(0xFF8B8000)
            val title = ""
            val viewModel = ViewModelProvider(
                owner as ViewModelStoreOwner,
                MyViewModelFactoryInfra(title, mContext),

                ).get(DynamicFormViewModelInfra::class.java)
            ValidateField.validateFieldAndReturnJson(formListener,viewModel)
        }

        fun sendUpdatedValues(
            owner: SmcRegistrationQuestionActivity,
            questionId: String,
            downloadUrl: String?
        ) {
            val mContext = Color(0xFF8B8000)
            val title = ""
            // An activity is already a ViewModelStoreOwner, so no cast is needed here.
            val viewModel = ViewModelProvider(
                owner,
                MyViewModelFactoryInfra(title, mContext)
            ).get(DynamicFormViewModelInfra::class.java)
            // Reports a success status for questionId to the form, along with downloadUrl, which
            // may be null.
            ValidateField.sendSuccessStatus(questionId,downloadUrl,viewModel)
        }

        fun sendUploadedFileUrl(
            questionId: String,
            uri: String,
            owner: SavedStateRegistryOwner?,
            validateCallback: FormListenerInfra?
        ) {
            val mContext = Color(0xFF8B8000)
            val title = ""
            // As in the other senders, a null owner makes the cast throw.
            val viewModel = ViewModelProvider(
                owner as ViewModelStoreOwner,
                MyViewModelFactoryInfra(title, mContext)

            ).get(DynamicFormViewModelInfra::class.java)
            ValidateField.sendUploadedFileUrl(questionId, uri, viewModel, validateCallback)
        }



    }


}
