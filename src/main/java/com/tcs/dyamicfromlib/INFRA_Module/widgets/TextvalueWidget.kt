/*
 * Shows a question's answer in an outlined field whose text is never changed by typing, only by
 * other answers. The options for this question come from the view model's optionsList. When an
 * option's dependant question currently holds that option's dependantOptionId, the option's value
 * and id are sent as this question's answer. The field then shows the stored value, and that
 * answer is sent to updateFormValue again, so both steps repeat on every recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun getTextvalueWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier,
){

    // The elvis binds before ==, so a null question_Id is compared as "" and matches options whose
    // question_Id is empty.
    val options = viewModel.optionsList.filter {
        it.question_Id == question.question_Id ?: ""
    }

    // Each matching option is sent to updateFormValue in list order.
    options.forEach {
        // Check if the option has a dependent question
        if (it.dependantQuestionId?.isNotEmpty() == true) {
            // If the dependant question has no answer, this is null, and only an option whose
            // dependantOptionId is also null matches.
            val dependentQuestionValue = viewModel.formValues[it.dependantQuestionId]?.optionId

            // If the dependent question's selected option matches the dependantOptionId, store this option's value as the answer
            if (dependentQuestionValue == it.dependantOptionId) {
                // A matching option with a null or empty option_Value is skipped, so nothing is
                // sent for it.
                if (it.option_Value?.isNotEmpty() == true){
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = question.question_Id ?: "",
                            value = it.option_Value ?: "",
                            optionId = it.option_Id ?: "",
                            inputType = question.input_Type ?: ""
                        )
                    )
                }
            }
        }
    }
    val textvalue = viewModel.formValues[question.question_Id]?.value ?: ""
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = Color.Black,
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        focusedLabelColor = viewModel.appColor,
        cursorColor = viewModel.appColor,
    )
    // onValueChange ignores edits, so the shown text follows formValues only.
    CustomOutlinedTextField(
        value = textvalue,
        onValueChange = {

        },
        modifier = modifier,
        enabled = false,
        textStyle = TextStyle(),
        singleLine = false,
        colors = colors,
        viewModel = viewModel
    )
    // When no optionId is stored, the value is sent as the optionId. With no entry at all, every
    // field except inputType is an empty string.
    viewModel.updateFormValue(
        QuestionValueinfra(
            questionId = question.question_Id ?: "",
            value = viewModel.formValues[question.question_Id]?.value ?: "",
            optionId = viewModel.formValues[question.question_Id]?.optionId ?: viewModel.formValues[question.question_Id]?.value
            ?: "",

            inputType = question.input_Type ?: "",
        )
    )

}
