/*
 * Renders one form question as a single-line text field followed by a button row, reading and
 * writing its answer in viewModel.formValues under the question's id through updateFormValue. On
 * every composition it first checks the options tied to this question and may overwrite the answer
 * from them. Typed text is filtered by maximum_Length and inputAllowedValues before it is stored.
 * The Verify button hands the stored answer to listener.onMobileNumberConfirmStatus, or calls
 * listener.onError when nothing is stored. While IS_Disabled is "Y", the field and Verify are
 * disabled and an Edit button appears that re-enables the question and clears its answer.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetVerifyMobileNoQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {


    // matches() needs the whole string to be digits, and the star lets the empty string pass, so
    // clearing the field is allowed while "98a" is rejected.
    val numbPattern = Regex("[0-9]*")
    // A null maximum length becomes "", which the change handler treats like "NA", meaning no
    // length limit.
    val maxLen = question.maximum_Length ?: ""
    // Only the three text or number cases listed get a Done action; null, TYPE_NUMBER_PASSWORD and
    // any other value fall to a plain text keyboard.
    val keyboardOptions: KeyboardOptions = when (question.inputAllowedValues) {
        "InputType.TEXT", "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )

        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )

        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        )

        null -> KeyboardOptions(keyboardType = KeyboardType.Text)
        else -> KeyboardOptions(keyboardType = KeyboardType.Text)
    }


    //For Option Dependancy
    val options = viewModel.optionsList.filter {
        // A null question id is compared as "", so it matches options whose question_Id is "".
        it.question_Id == (question.question_Id ?: "")
    }

    // This runs on every recomposition. An option applies when its dependant question's stored
    // optionId equals dependantOptionId and its own option_Value is non-empty; each match
    // overwrites this question's answer.
    options.forEach { opt ->
        if ((opt.dependantQuestionId?.length ?: 0) > 0) {
            // The nullable equals returns true when both sides are null, so a missing dependant
            // answer matches an option whose dependantOptionId is null.
            if (((viewModel.formValues.get(opt.dependantQuestionId) as QuestionValueinfra?)?.optionId).equals(
                    opt.dependantOptionId
                )
            ) {
                if ((opt.option_Value?.length ?: 0) > 0) {
                    // The text field shows optionId, so after this write the field displays the
                    // option's option_Id, not its option_Value.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            opt.option_Value ?: "",
                            opt.option_Id ?: "",
                            question.input_Type ?: ""
                        )
                    )
                }
            }
        }
    }

    // Typed input is stored in the optionId slot with an empty value, so this is the text the user
    // sees.
    val value = (viewModel.formValues.get(question.question_Id) as QuestionValueinfra?)?.optionId
        ?: ""




    CustomOutlinedTextField(
        value = value,

        onValueChange = { newValue ->
            viewModel.clearError()

            if (maxLen.isNotEmpty() && !maxLen.equals("NA")) {
                // With maxLen "10", an 11-character edit is dropped: formValues stays unchanged,
                // so the field keeps showing the previous text.
                if (newValue.length <= maxLen.toInt()) {
                    // Number and number-password inputs are stored only if the whole string is
                    // digits; rejected edits are dropped the same way.
                    if ((question.inputAllowedValues) == "InputType.TYPE_CLASS_NUMBER") {
                        if (numbPattern.matches(newValue)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    "",
                                    newValue.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    } else if ((question.inputAllowedValues) == "InputType.TYPE_NUMBER_PASSWORD") {
                        if (numbPattern.matches(newValue)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    "",
                                    newValue.trim(),
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    } else {
                        // Other input types accept any text up to the limit.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                "",
                                newValue.trim(),
                                question.input_Type ?: ""
                            )
                        )
                    }
                }
            } else {
                // Without a usable limit, every edit is stored; trim() removes leading and
                // trailing spaces, so a typed trailing space does not stay in the field.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        "",
                        newValue.trim(),
                        question.input_Type ?: ""
                    )
                )
            }


        },

        enabled = !(question.IS_Disabled.equals("Y")),

        modifier = modifier,

        keyboardOptions = keyboardOptions,

        singleLine = true,

        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = Color.Black
        ),

        viewModel = viewModel
    )


    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {


        // The Edit button exists only while the question is disabled.
        if (question.IS_Disabled.equals("Y")) {
            Button(
                onClick = {
                    val idx = viewModel.questions.indexOfFirst { q ->
                        q.value?.question_Id == (question.question_Id ?: "")
                    }
                    if (idx != -1) {
                        // This changes the question object held in viewModel.questions in place;
                        // the updateFormValue call below then resets the stored answer to empty
                        // strings, including input_Type.
                        viewModel.questions.get(idx).value?.IS_Disabled =
                            "N"//Changing Disable value
                    }

                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            "",
                            "",
                            ""
                        )
                    )
                },
                modifier = Modifier.padding(end = 5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = viewModel.appColor
                ),
            ) {
                Text(
                    text = "Edit",
                )
            }

        }


        // Verify is disabled while IS_Disabled is "Y", and its label then reads "Verified".
        Button(
            enabled = !question.IS_Disabled.equals("Y"),
            onClick = {
                val flag =
                    ((viewModel.formValues.get(question.question_Id) as QuestionValueinfra?)?.optionId.isNullOrEmpty().not())
                if (flag) {
                    // The stored value and optionId are read again and copied into a new
                    // QuestionValueinfra with the question's input_Type.
                    listener.onMobileNumberConfirmStatus(
                        question.question_Id ?: "",
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            (viewModel.formValues.get(question.question_Id) as QuestionValueinfra?)?.value
                                ?: "",
                            (viewModel.formValues.get(question.question_Id) as QuestionValueinfra?)?.optionId
                                ?: "",
                            question.input_Type ?: ""
                        )
                    )
                } else {
                    // Reached when there is no stored answer or its optionId is null or empty.
                    listener.onError("Please enter value")
                }

            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = viewModel.appColor
            ),
        ) {
            Text(
                text = if (question.IS_Disabled.equals("Y")) "Verified" else "Verify",
                style = TextStyle(Color.White)
            )
        }
    }


}
