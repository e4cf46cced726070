/*
 * Renders a single-line outlined text field for a form question. The field's text is kept in the
 * view model's formValues map under the question id, so the field shows only what has been stored
 * there. Each edit first clears the view model's error. It then goes through an optional length
 * limit and, for the number input type, a digits-only check before being saved with
 * updateFormValue. After that, clearAllChild is called for the question id with DisEnable true,
 * even when the edit was not stored.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild

@Composable
fun GetFindPercentageQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {

    // Both patterns accept the empty string, so clearing the field passes them. For example, "12a"
    // fails numberPattern, "3.5" and "3." match decimalPattern, and "3.5.1" does not.
    val numberPattern = Regex("[0-9]*")
    val decimalPattern = Regex("[0-9]*\\.?[0-9]*")
    // A null limit becomes "", which skips every length and pattern check further down.
    var maxLength = question.maximum_Length ?: ""

    val keyboardOptions = when (question.inputAllowedValues) {
        "InputType.TYPE_CLASS_NUMBER" -> {
            // The raw inputAllowedValues string is compared, so it must match this text exactly to
            // get the digit keyboard with the Done action.
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )
        }

        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> {
            KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )
        }

        else -> {
            // Other input types: numeric keyboard with the default IME action
            KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        }
    }
    // The stored entry is cast to QuestionValueinfra?, so a question with no stored entry shows an
    // empty field.
    val value =
        viewModel.formValues[question.question_Id] as QuestionValueinfra?

    val isEnable = if ((question.IS_Disabled).equals("Y")) {
        // Only an IS_Disabled of exactly "Y" disables the field; null or any other text leaves it
        // editable.
        false
    } else true
    // The field displays the stored value, so an edit that never reaches updateFormValue is
    // dropped and the previous text stays on screen.
    CustomOutlinedTextField(
        value = value?.value ?: "",
        onValueChange = {viewModel.clearError()
            if ((maxLength.length>0)) {
                if ((maxLength != "NA")) {
                    // With a limit of "3", typing "1234" gives length 4 > 3, so nothing is stored
                    // and "123" remains.
                    if (it.length <= maxLength.toInt()) {
                        if ((question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER")) {
                            // For number inputs, text containing a non-digit, such as "12a", is
                            // not stored.
                            if (numberPattern.matches(it)) {

                                // The trimmed text is stored as both value and optionId.
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        questionId = question.question_Id ?: "",
                                        value = it.trim(),
                                        optionId = it.trim(),
                                        inputType = question.input_Type ?: ""
                                    )
                                )
                            }
                        } else if ((question.inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                            if (decimalPattern.matches(it)) {
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        questionId = question.question_Id ?: "",
                                        value = it.trim(),
                                        optionId = it.trim(),
                                        inputType = question.input_Type ?: ""
                                    )
                                )
                            } else {
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        questionId = question.question_Id ?: "",
                                        value = it.trim(),
                                        optionId = it.trim(),
                                        inputType = question.input_Type ?: ""                                    )
                                )
                            }

                        } else {
                            // Other input types take the text as typed, within the limit.
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    questionId = question.question_Id ?: "",
                                    value = it.trim(),
                                    optionId = it.trim(),
                                    inputType = question.input_Type ?: ""
                                )
                            )
                        }
                    }
                } else {
                    // A limit of "NA" means no length limit and no pattern check.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = question.question_Id ?: "",
                            value = it.trim(),
                            optionId = it.trim(),
                            inputType = question.input_Type ?: ""
                        )
                    )
                }
            }else{
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = question.question_Id ?: "",
                        value = it.trim(),
                        optionId = it.trim(),
                        inputType = question.input_Type ?: ""
                    )
                )
            }

            clearAllChild(
                viewModel = viewModel,
                questionId = question.question_Id ?: "",
                DisEnable = true
            )
        },
        modifier = modifier,
        enabled = isEnable,
        textStyle = TextStyle(),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            focusedLabelColor = viewModel.appColor,
            unfocusedLabelColor = viewModel.appColor
        ),
        viewModel = viewModel,
    )
}
