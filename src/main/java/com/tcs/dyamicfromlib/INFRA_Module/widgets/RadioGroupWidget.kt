/*
 * Draws the radio buttons for one question. Its options are taken from a shared list and kept only
 * if their dependency on another answer in viewModel.formValues is met. The view model's stored
 * answer decides which button is selected on each recomposition. A click updates that answer, and
 * the change then shows up here. A click clears errors, stores the new QuestionValueinfra and
 * reports the same value to the listener. Only after that does it call clearAllChild for this
 * question. Option values that isUrl accepts are shown as images, and all others as text.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.google.accompanist.flowlayout.FlowRow
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun getRadioGroupQuestionWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {
    // A null question_Id is compared as "", so it matches options whose question_Id is "". It
    // never matches options whose question_Id is null.
    val filteredOptions = options.filter { it.question_Id == (question.question_Id ?: "") }

    val list = arrayListOf<Options>()
    filteredOptions.forEach {

        // A dependent option is listed only while the stored answer for dependantQuestionId has
        // optionId equal to dependantOptionId. For example, an option with dependantQuestionId
        // "Q1" and dependantOptionId "2" appears only after option "2" of Q1 is chosen. When Q1
        // has no answer, its optionId reads as null, so the option shows only if dependantOptionId
        // is also null.
        if (!it.dependantQuestionId.isNullOrEmpty()) {

            val questionValue = viewModel.formValues[it.dependantQuestionId]
            if ((questionValue?.optionId) == it.dependantOptionId) {

                list.add(it)


            }

        } else {

            list.add(it)
        }

    }

    // FlowRow wraps buttons onto new lines, with no gap between items and 5dp between lines.
    FlowRow(modifier = modifier, mainAxisSpacing = 0.dp, crossAxisSpacing = 5.dp) {


            list.forEach { option ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                // With no stored answer, null is compared to option_Id, so only an option with a
                // null option_Id would show as selected. Clearing children comes last, after the
                // new value is stored and the listener is told. The button is disabled only when
                // IS_Disabled is exactly "Y".
                RadioButton(
                    selected = viewModel.formValues[question.question_Id]?.optionId == option.option_Id,
                    onClick = {
                        viewModel.clearError()
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                option.option_Value ?: "",
                                option.option_Id ?: "",
                                question.input_Type ?: ""
                            )
                        )
                        listener.onConfirmStatus(
                            question.question_Id ?: "",
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                option.option_Value ?: "",
                                option.option_Id ?: "",
                                question.input_Type ?: ""
                            )
                        )
                        val id = question.question_Id ?: ""
                        clearAllChild(viewModel, id)

                    },
                    enabled = !(question.IS_Disabled == "Y"),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = viewModel.appColor
                    )
                )
                val value = option.option_Value ?: ""
                // Each image is fixed at 200dp square, and a progress spinner in appColor shows
                // while it loads.
                if (isUrl(value)) {

                    SubcomposeAsyncImage(
                        model = value,
                        contentDescription = "network image",
                        modifier = Modifier
                            .width(200.dp)
                            .height(200.dp),
                        loading = {
                            CircularProgressIndicator(
                                color = viewModel.appColor
                            )
                        }
                    )

                } else {
                    Text(
                        text = option.option_Value ?: "",
                        fontSize = question.fontSize?.let { it.toFloat().sp } ?: 14.sp
                    )
                }
                }
            }
        }
    }
