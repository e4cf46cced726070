/*
 * Renders one editable form field for a question and keeps its text in viewModel.formValues under
 * the question's id. It first walks this question's options: when the question an option depends
 * on has a matching stored optionId, the option can disable the field, replace its maximum length,
 * its allowed input type or its starting value. These settings then choose the keyboard, colors
 * and mask. On each edit it clears the view model's error, applies the length limit and per-type
 * filtering or validation, and stores a QuestionValueinfra with isFirstTime = false, which stops
 * dependant option values from overwriting the field.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMskForNumber
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

@Composable
fun getEditWidget(question: Questions, options:List<Options>, viewModel: DynamicFormViewModelInfra, modifier: Modifier) {
    // matches() tests the whole string, and this pattern allows digits with at most one dot
    // anywhere, so "12.5", ".5", "12." and "" match while "1.2.3" and "1,5" do not.
    val decimRegex= Regex("[0-9]*\\.?[0-9]*")
    // Accepts only digits 0-9 over the whole string, and also the empty string.
    val numberRegex= Regex("[0-9]*")
    // These four start from the question's own settings and may be overwritten by the option loop;
    // a null field becomes "", which later means enabled, no length limit and the default
    // keyboard.
    var  is_disabled = question.IS_Disabled ?: ""
    var valueq = question.value ?: ""
    var maxLengthDependantVal=question.maximum_Length?:""
    var inputAllowedDependantVal=question.inputAllowedValues?:""
    // Only options whose question_Id equals this question's id are considered out of the whole
    // list passed in.
    var get_Options = options?.filter { it.question_Id == question.question_Id }
    // distinct() drops options that are equal under Options' equals. Options are visited in list
    // order, so when several match, the last one's settings win.
    for (option: Options in get_Options!!.distinct()) {
        // An option with a null or empty dependantQuestionId is skipped entirely and never changes
        // this field's settings.
        if (option.dependantQuestionId?.isNotEmpty() == true){
            // getValue is the optionId stored for the dependant question, or null when that
            // question has no QuestionValueinfra entry yet.
            val getValue = (viewModel.formValues[option.dependantQuestionId] as? QuestionValueinfra)?.optionId
            // This disable test is a substring check: a stored optionId "12" contains a
            // dependantOptionId "2" and matches. It also needs the option to carry both a
            // non-empty IS_Disabled and a non-empty option_Value.
            if (getValue?.contains(option.dependantOptionId ?: "") == true && option.IS_Disabled.isNullOrEmpty() == false && (option.IS_Disabled ?: "").length > 0 && option.option_Value?.isNotEmpty() == true) {
                is_disabled = option.IS_Disabled ?: ""
            }

        // Unlike the disable test, these overrides need the stored optionId to equal
        // dependantOptionId exactly, so "12" does not match "2".
        if ((viewModel.formValues[option.dependantQuestionId] as? QuestionValueinfra)?.optionId == option.dependantOptionId) {

            if (option.maximumLength?.isNotEmpty() == true && (option.maximumLength
                    ?: "").length > 0
            ) {
                // This replaces the question's own maximum_Length and later feeds the toInt()
                // limit in onValueChange.
                maxLengthDependantVal = option.maximumLength
            }
            if (option.option_Value?.trim()?.isNotEmpty() == true) {
                // isFirstTime is null when the field has no stored entry, and false once the user
                // has edited, because every edit below stores false.
                val getexsistanceValue =
                    (viewModel.formValues[question.question_Id] as? QuestionValueinfra)?.isFirstTime
                // the dependant option value is applied until the field has been edited
                if (getexsistanceValue != false) {
                    valueq = option.option_Value ?: ""
                    // This write runs during composition and passes no isFirstTime, so the entry
                    // takes QuestionValueinfra's default value for it; as long as that is not
                    // false, the option value is applied again on each recomposition.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (valueq),
                            value = (valueq),
                            inputType = (question.input_Type ?: "")
                        )
                    )
                }
            }
            if (option.inputAllowedValues?.isNotEmpty() == true && (option.inputAllowedValues
                    ?: "").length > 0
            ) {
                // This input type wins over question.inputAllowedValues for the keyboard and for
                // the length-limited edit path, but the mask and the path with no limit still read
                // question.inputAllowedValues.
                inputAllowedDependantVal = option.inputAllowedValues
            }
        }
    }
    }
    // The keyboard only shapes the soft keyboard; filtering and uppercasing happen in
    // onValueChange. That is why ALPHABET and CAP_CHARACTERS share a plain Text keyboard, and an
    // unknown or empty type gets KeyboardOptions.Default.
    var inputAllowed = inputAllowedDependantVal
    // keyboard options per allowed input type
    var keyboardType: KeyboardOptions = when (inputAllowed) {
        "InputType.TEXT" -> {
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        }
        "InputType.ALPHANUMERIC" -> {
            KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Done)
        }
        "InputType.ALPHABET" -> {
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        }
        "InputType.TYPE_CLASS_NUMBER" -> {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        }
        "InputType.TYPE_NUMBER_PASSWORD" -> {
            // The password type shows a number keyboard; hiding the digits is done separately by
            // customMskForNumber below.
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        }
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> {
            KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        }
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> {
            KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        }
        else -> {
            KeyboardOptions.Default
        }
    }
    // A stored non-null value wins; valueq, the question's value or an applied option value, shows
    // only while no stored value exists.
    val textData = (viewModel.formValues[question.question_Id] as? QuestionValueinfra)?.value ?: valueq
    // Only the exact string "Y" disables the field; "", "N", "y" or any other value leave it
    // enabled.
    var enable = if (is_disabled == "Y") false else true
    val enabled = enable
    // A disabled field gets the grey fill for both background and border with black text, while an
    // enabled field uses viewModel.appColor for its borders and cursor.
    var getColors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Black,
        backgroundColor = if (is_disabled == "Y") Color(0xFFEBE8E8) else Color.White,
        focusedBorderColor = viewModel.appColor, unfocusedBorderColor = viewModel.appColor,
        cursorColor = viewModel.appColor, disabledBorderColor = Color(0xFFEBE8E8)
    )
    // The "Aadhar" regex takes priority over the password mask. The password check reads
    // question.inputAllowedValues, so an option-supplied TYPE_NUMBER_PASSWORD does not mask the
    // text.
    var visualTRansformationType=if (question.regex=="Aadhar")  customMaskTransformation()
    else if (question.inputAllowedValues=="InputType.TYPE_NUMBER_PASSWORD") customMskForNumber()
    else VisualTransformation.None
    // The limited path runs when maxLengthDependantVal is non-empty and not "NA"; otherwise the
    // else branch at the end handles the edit with no length check.
    CustomOutlinedTextField(
        value = textData,
        onValueChange = { updatedText ->
         viewModel.clearError()
            if(maxLengthDependantVal?.isNotEmpty() == true && (maxLengthDependantVal ?: "")!="NA" && (maxLengthDependantVal ?: "").length>0){
            // toInt() throws NumberFormatException for a limit such as "ten" or "5.5", and the
            // catch then handles the edit with no length limit at all.
            try {
                // The limit counts the trimmed raw text before any filtering. With limit "4",
                // typing "12345" fails, nothing is stored, and the field keeps showing "1234";
                // "12a3" passes and, as a number, is stored as "123".
                if (updatedText.trim().length <= maxLengthDependantVal!!.toInt()){
                    // In this path every branch compares inputAllowed, which may come from a
                    // dependant option.
                    if (inputAllowed == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                        // The stored text is uppercased and trimmed, so "ab " becomes "AB".
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (updatedText.uppercase().trim()),
                                value = (updatedText.uppercase().trim()),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            ))
                    }
                    else if (inputAllowed == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                        // The pattern is tested on the untrimmed text, so "1.5 " with a trailing
                        // space is rejected and the old value kept, while "" matches and clears
                        // the field.
                        if (decimRegex.matches(updatedText)) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    questionId = (question.question_Id ?: ""),
                                    optionId = (updatedText.trim()),
                                    value = (updatedText.trim()),
                                    inputType = (question.input_Type ?: ""),
                                    isFirstTime = false
                                ))
                        }
                    }
                    else if (inputAllowed == "InputType.TYPE_CLASS_NUMBER") {
                        // Non-digits are stripped rather than rejected, so "12a3" is stored as
                        // "123".
                        val filteredText= updatedText.filter { it.isDigit() }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (filteredText.trim()),
                                value = (filteredText.trim()),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                    }
                    else if (inputAllowed == "InputType.TYPE_NUMBER_PASSWORD") {
                        // Any non-digit rejects the whole edit, unlike TYPE_CLASS_NUMBER, which
                        // strips; "" matches, so the field can be emptied.
                        if (numberRegex.matches(updatedText)) {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (updatedText.trim()),
                                value = (updatedText.trim()),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                        }

                    }
                    else if (inputAllowed == "InputType.ALPHANUMERIC") {
                        // Spaces are dropped here, whereas the path with no limit keeps
                        // whitespace. isLetterOrDigit is Unicode-aware, so accented letters pass.
                        val filteredText= updatedText.filter { it.isLetterOrDigit() }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (filteredText.trim()),
                                value = (filteredText.trim()),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                    }
                    else if (inputAllowed == "InputType.ALPHABET") {
                        // Letters, '.' and ' ' survive and the result is not trimmed, so "A.B 1"
                        // is stored as "A.B ".
                        val filteredText = updatedText.filter { it.isLetter() || it == '.' || it == ' ' }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (filteredText),
                                value = (filteredText),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                    }
                    else {
                        // An unknown or empty input type stores the text exactly as typed.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (updatedText),
                                value = (updatedText),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // This fallback compares question.inputAllowedValues, except for the ALPHANUMERIC
                // and ALPHABET branches, which compare inputAllowed.
                if (question.inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (updatedText.uppercase().trim()),
                            value = (updatedText.uppercase().trim()),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                } else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                    // Here the decimal text must also be non-empty, so deleting the last character
                    // stores nothing and the previous value remains.
                    if (updatedText.isNotEmpty() && decimRegex.matches(updatedText)) {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (updatedText.trim()),
                                value = (updatedText.trim()),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                    }
                }  else if (inputAllowed == "InputType.ALPHANUMERIC") {
                    // Same filter as the limited path, so spaces are dropped.
                    val filteredText= updatedText.filter { it.isLetterOrDigit() }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (filteredText.trim()),
                            value = (filteredText.trim()),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                } else if (inputAllowed == "InputType.ALPHABET") {
                    val filteredText = updatedText.filter { it.isLetter() || it == '.' || it == ' ' }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (filteredText),
                            value = (filteredText),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                } else if (question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                    // As in the limited path, digits are kept and everything else is stripped,
                    // with no length cap.
                    val filteredText = updatedText.filter { it.isDigit() }
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (filteredText.trim()),
                            value = (filteredText.trim()),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                }
                else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                    // As in the decimal branch, an edit down to "" is not stored, so the last
                    // digit stays.
                    if (updatedText.isNotEmpty() && numberRegex.matches(updatedText)) {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = (question.question_Id ?: ""),
                                optionId = (updatedText.trim()),
                                value = (updatedText.trim()),
                                inputType = (question.input_Type ?: ""),
                                isFirstTime = false
                            )
                        )
                    }
                }else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (updatedText),
                            value = (updatedText),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                }
            }
        } else{
            // Every branch of this path compares question.inputAllowedValues, so an
            // option-supplied input type has no effect on filtering here.
            if (question.inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = (question.question_Id ?: ""),
                        optionId = (updatedText.uppercase().trim()),
                        value = (updatedText.uppercase().trim()),
                        inputType = (question.input_Type ?: ""),
                        isFirstTime = false
                    )
                )
            }  else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL") {
                // decimRegex also matches "", so an emptied field is stored as ""; text that fails
                // it, such as "1.2.3", is ignored and the previous value kept.
                if (decimRegex.matches(updatedText)) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (updatedText.trim()),
                            value = (updatedText.trim()),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                }
            }
            else if (question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER") {
                // Digits are kept and others stripped with no length cap, so "a1b2" is stored as
                // "12".
                val filteredText= updatedText.filter { it.isDigit() }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = (question.question_Id ?: ""),
                        optionId = (filteredText.trim()),
                        value = (filteredText.trim()),
                        inputType = (question.input_Type ?: ""),
                        isFirstTime = false
                    )
                )
            }
            else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") {
                // As with the decimal case, an emptied field is stored as ""; text with a non-digit
                // is ignored.
                if (numberRegex.matches(updatedText)) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = (question.question_Id ?: ""),
                            optionId = (updatedText.trim()),
                            value = (updatedText.trim()),
                            inputType = (question.input_Type ?: ""),
                            isFirstTime = false
                        )
                    )
                }
            }
            else if (question.inputAllowedValues=="InputType.ALPHANUMERIC") {
                // Unlike the limited paths, whitespace is kept and nothing is trimmed, so "ab 12!"
                // is stored as "ab 12".
                val filteredText = updatedText.filter { it.isLetterOrDigit() || it.isWhitespace() }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = (question.question_Id ?: ""),
                        optionId = (filteredText),
                        value = (filteredText),
                        inputType = (question.input_Type ?: ""),
                        isFirstTime = false
                    )
                )
            }
            else if (question.inputAllowedValues=="InputType.ALPHABET") {
                // Same letter, dot and space filter as the other paths, stored untrimmed.
                val filteredText= updatedText.filter { it.isLetter() || it == '.' || it == ' ' }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = (question.question_Id ?: ""),
                        optionId = (filteredText),
                        value = (filteredText),
                        inputType = (question.input_Type ?: ""),
                        isFirstTime = false
                    )
                )
            }
            else{
                // The text is stored exactly as typed, including leading and trailing spaces.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = (question.question_Id ?: ""),
                        optionId = (updatedText),
                        value = (updatedText),
                        inputType = (question.input_Type ?: ""),
                        isFirstTime = false
                    )
                )
            }
        }
            },
        enabled = enabled,
        modifier = modifier,
        textStyle = TextStyle(),
        visualTransformation = visualTRansformationType,
        keyboardOptions = keyboardType,
        singleLine = false,
        placeholder = {
            Text(
                text = question?.hint?.let { if (it?.isNotEmpty() == true && (it ?: "").length > 0) it ?: "" else "Enter details" } ?: "Enter details",
                fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp
            )
        }, colors = getColors
        , viewModel = viewModel
        )
}
