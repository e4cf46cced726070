/*
 * Renders a question with a confirm button that reports the question's stored answer to the
 * listener. Before drawing, it scans the view model's options for this question and copies a
 * dependent option's value into the answer when its condition holds. Both that prefill and the
 * final write-back call updateFormValue during composition, so they repeat on every recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetWebviewUrlQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    val optionsList: List<Options> =
        viewModel
            .optionsList
            .filter {
                // A null question id is compared as an empty string.
                it.question_Id == (question.question_Id ?: "")
            }

    optionsList.forEach { option ->
        if (!option.dependantQuestionId.isNullOrEmpty()) {
            val dependentValue = viewModel.formValues[option.dependantQuestionId]
            // If the dependant question has no stored answer, optionId is null here, so only an
            // option whose dependantOptionId is also null matches.
            if (dependentValue?.optionId == option.dependantOptionId) {

                // Empty option values never overwrite the answer; if several options match, the
                // last one written wins.
                if (!option.option_Value.isNullOrEmpty()) {
                    // auto refill with options_vlaue
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                           questionId=question.question_Id?:"",
                            value=option.option_Value?:"",
                            optionId=option.option_Id?:"",
                            inputType=question.input_Type?:""
                        )
                    )
                }
            }
        }
    }


    Column(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
    ) {
        Row {
            getQuestionNameWidget(question, viewModel, modifier = Modifier)

            // The info icon shows only for the exact value "Y".
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

        val context= LocalContext.current

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The button has no content; clicking it reports the answer currently in formValues,
            // with empty strings when none is stored.
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor  = viewModel.appColor,
                ),
                onClick = {
                    listener.onConfirmStatus(
                        question.question_Id?:"",
                        QuestionValueinfra(question.question_Id?:"",viewModel.formValues[question.question_Id]?.value?:"",viewModel.formValues[question.question_Id]?.value?:"",question.input_Type?:"")
                    )
                }
            ) { }
        }


        // This writes the stored value and optionId back on every composition.
        // A missing answer is stored as empty strings.
        viewModel.updateFormValue(
            QuestionValueinfra(
                questionId = question.question_Id?:"",
                optionId = viewModel.formValues[question.question_Id]?.optionId?:"",
                value = viewModel.formValues[question.question_Id]?.value?:"",
                inputType = question.input_Type?:""
            )
        )
    }
}
