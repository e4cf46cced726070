/*
 * Renders one form question as an outlined text field and, below it, the stored number spelled out
 * in words with " Rupees" appended. On each recomposition the effective length limit, disabled
 * flag, default value and input type are worked out from the question, then overridden by options
 * whose dependant question currently holds the matching optionId. A matching option with a default
 * also writes that default into the view model through a LaunchedEffect. Each edit goes through
 * onValueChange: it clears the view model error, applies the length limit and input-type
 * filtering, and stores the result with updateFormValue. The field and the words line both read
 * back from viewModel.formValues.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.icu.text.MessageFormat
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMskForNumber
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import java.util.Locale
import java.util.regex.Pattern

/**
 * The options list may hold entries for many questions; only those whose question_Id equals this
 * question's are used. The field's value is never held locally: it always comes from
 * viewModel.formValues, or from the default when nothing is stored yet.
 */
@Composable
fun GetEditAmountTextQuestionWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {
    // Matches digits with at most one dot, and also matches "" and "." on their own, so an empty
    // edit passes this check.
    val decimalAmountRegex = "[0-9]*\\.?[0-9]*".toRegex()
    // Digits only; the empty string also matches.
    val numericValue = "[0-9]*".toRegex()
    val textBoxRegex = Pattern.compile("^[a-zA-Z]\\w{5,29}\$")
    val responsesList = viewModel.optionsList
    print(responsesList)
    // These four start from the question's own settings, with null turned into "", and may be
    // replaced by matching options in the loop below.
    var maxLength = question.maximum_Length ?: ""
    var is_disable = question.IS_Disabled ?: ""
    var defaultvalue = question.value ?: ""
    var inputType1 = question.inputAllowedValues ?: ""

    // An option with a null question_Id is kept only when the question's question_Id is also null.
    val filteredOptions = options.filter { it.question_Id == question.question_Id }

    // Options that depend on another question's answer may override the limits, the default value and the input type
    filteredOptions.forEach {
        // Options without a dependantQuestionId never override anything; options are applied in
        // list order, so a later match overwrites an earlier one.
        if (!it.dependantQuestionId.isNullOrEmpty()) {
            // This is an exact equality test on the dependant question's optionId.
            val selectedOption =
                viewModel.formValues[it.dependantQuestionId]?.optionId?.let { it1 ->
                    it1 == it.dependantOptionId
                }
            // selectedOption is null rather than false when the dependant question has no stored
            // answer or no optionId, and then is_disable keeps its current value.
            if (selectedOption == true) {
                // The disabled flag is taken from the option only when the option also carries a
                // non-empty option_Value.
                if (it.IS_Disabled.isNullOrEmpty().not() && it.option_Value.isNullOrEmpty().not()) {
                    is_disable = it.IS_Disabled ?: ""
                }
            }
            // Limits, default and input type are overridden only on an exact optionId match.
            if (viewModel.formValues[it.dependantQuestionId]?.optionId == it.dependantOptionId) {
                // The direct == used for this block also holds when both the stored optionId and
                // dependantOptionId are null. An empty maximumLength keeps the limit already in
                // force.
                maxLength = if (!it.maximumLength.isNullOrEmpty()) {
                    it.maximumLength
                } else
                    maxLength
                // A whitespace-only option_Value is skipped, but a non-blank one becomes the
                // default untrimmed, e.g. " 50" stays " 50".
                if (it.option_Value
                        ?.let { it1 -> it1.trim() }
                        .isNullOrEmpty().not()
                ) {
                    defaultvalue = it.option_Value ?: ""
                    val optionDefault = defaultvalue
                    // The default is written to the view model when the dependant answer starts
                    // matching or the default changes, not on every recomposition.
                    LaunchedEffect(it.dependantQuestionId, it.dependantOptionId, optionDefault) {
                        // The default is stored as both value and label, so it shows in the field
                        // through fValue and feeds the words line below.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id
                                    ?: "", optionDefault, optionDefault, question.input_Type ?: ""
                            )
                        )
                    }
                }
                // This override drives both the keyboard choice and the branch onValueChange
                // takes, but not the visual mask, which reads question.inputAllowedValues
                // directly.
                if (it.inputAllowedValues.isNullOrEmpty().not()) {
                    inputType1 = it.inputAllowedValues ?: ""
                }
            }
        }
    }


    // Snapshot of the effective input type, taken after every option override has run.
    val inputType = inputType1

// Keys must match these strings exactly; any other value, including "InputType.ALPHANUMERIC",
// falls to KeyboardOptions.Default. Every listed key uses the Done IME action.
val keyboardType = when(inputType){

    "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS"-> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    "InputType.TYPE_NUMBER_PASSWORD"-> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    "InputType.TYPE_NUMBER_FLAG_DECIMAL"-> KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
    "InputType.TEXT"-> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    "InputType.TYPE_CLASS_NUMBER"-> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    "InputType.ALPHABET"-> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    else -> KeyboardOptions.Default
}


    // A stored answer, even an empty one, wins over the default; the default shows only while
    // formValues has no entry for this question.
    val fValue = viewModel.formValues[question.question_Id]?.value ?: defaultvalue

    // The field is disabled and greyed only when is_disable is exactly "Y". The Aadhar regex
    // selects the masking transformation first, and the number mask otherwise follows
    // question.inputAllowedValues. onValueChange returns early to drop an edit, leaving the stored
    // value unchanged.
    CustomOutlinedTextField(
        value = fValue,
        onValueChange = { it1 ->
            viewModel.clearError()
            if (maxLength.isNullOrEmpty().not() && maxLength != "NA") {
                // A maxLength that is not an integer makes toInt throw, so the catch branch then
                // stores the edit with no length check at all.
                try {
                    // The limit counts trimmed characters. With maxLength "5", " 1234 " (trimmed
                    // length 4) passes. "123456" fails, and because nothing is stored, the field
                    // keeps showing its previous value.
                    if (it1.let { it2 -> it2.trim().length } <= maxLength.toInt()) {
                        // Stored uppercase and trimmed, e.g. "ab c " becomes "AB C".
                        if (inputType1.equals("InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS")) {
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    it1.uppercase().let { it3 -> it3.trim() },
                                    it1.uppercase().let { it3 -> it3.trim() },
                                    question.input_Type ?: ""
                                )
                            )

                        } else if (inputType1.equals("InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                            // Text such as "12.3.4" or "1a" is rejected whole; an empty edit
                            // matches, so the field can be cleared.
                            if (!decimalAmountRegex.matches(it1)) {
                                return@CustomOutlinedTextField
                            }
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    it1.let { it3 -> it3.trim() },
                                    it1.let { it3 -> it3.trim() },
                                    question.input_Type ?: ""
                                )
                            )

                        } else if (inputType1.equals("InputType.TYPE_CLASS_NUMBER")) {
                            // On this path non-digit input is rejected whole, e.g. "12a" keeps the
                            // old value. The catch and no-limit paths instead strip the letters
                            // and store "12".
                            if (!numericValue.matches(it1)) return@CustomOutlinedTextField

                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    it1.let { it3 -> it3.trim() },
                                    it1.let { it3 -> it3.trim() },
                                    question.input_Type ?: ""
                                )
                            )
                        } else if (inputType1.equals("InputType.TYPE_NUMBER_PASSWORD")) {
                            // Same rule as the plain number type: only all-digit text, or empty
                            // text, is stored.
                            if (!numericValue.matches(it1)) return@CustomOutlinedTextField
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    it1.let { it3 -> it3.trim() },
                                    it1.let { it3 -> it3.trim() },
                                    question.input_Type ?: ""
                                )
                            )
                        } else if (inputType1.equals("InputType.ALPHANUMERIC")) {
                            // Letters and digits are kept, and spaces and punctuation are dropped,
                            // e.g. "AB-12 c" becomes "AB12c".
                            val filteredText = it1.filter { it1 -> it1.isLetterOrDigit() }
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    filteredText.let { it3 -> it3.trim() },
                                    filteredText.let { it3 -> it3.trim() },
                                    question.input_Type ?: ""
                                )
                            )
                        } else if (inputType1.equals("InputType.ALPHABET")) {
                            // Letters, dots and spaces are kept and the result is not trimmed,
                            // e.g. "Dr. A1 " becomes "Dr. A ".
                            val filteredText = it1.filter { it1 -> it1.isLetter() || it1 == '.' || it1==' '}

                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    filteredText,
                                    filteredText,
                                    question.input_Type ?: ""
                                )
                            )
                        } else {
                            // Any other input type is stored exactly as typed, untrimmed.
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id ?: "",
                                    it1,
                                    it1,
                                    question.input_Type ?: ""
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // This fallback matches on inputType1, so an option's input-type override
                    // applies here too.
                    if (inputType1.equals("InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS")) {
                        // Reached when parsing maxLength or a call in the try block throws. The
                        // same input-type rules then apply again without any length check.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                it1.uppercase().let { it3 -> it3.trim() },
                                it1.uppercase().let { it3 -> it3.trim() },
                                question.input_Type ?: ""
                            )
                        )

                    } else if (inputType1.equals("InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        // On this path an empty edit is ignored, so the stored value is not
                        // cleared when the last character is deleted.
                        if (it1.isEmpty()) return@CustomOutlinedTextField
                        if (!decimalAmountRegex.matches(it1)) {
                            return@CustomOutlinedTextField
                        }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                it1.let { it3 -> it3.trim() },
                                it1.let { it3 -> it3.trim() },
                                question.input_Type ?: ""
                            )
                        )
                    } else if (inputType1.equals("InputType.ALPHANUMERIC")) {

                        // Same letter-and-digit filtering as in the length-checked path.
                        val filteredText = it1.filter { it1 -> it1.isLetterOrDigit() }
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                filteredText.let { it3 -> it3.trim() },
                                filteredText.let { it3 -> it3.trim() },
                                question.input_Type ?: ""
                            )
                        )
                    }
                    else if (inputType1.equals("InputType.ALPHABET")) {
                        // Same letter, dot and space filter as above, again untrimmed.
                        val filteredText = it1.filter { it1 -> it1.isLetter() || it1 == '.' || it1==' '}

                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                filteredText,
                                filteredText,
                                question.input_Type ?: ""
                            )
                        )
                    }
                    else if (inputType1.equals("InputType.TYPE_CLASS_NUMBER")) {
                        // Here non-digits are stripped rather than the edit being rejected, e.g.
                        // "1x2" is stored as "12".
                        val filteredText = it1.filter { it1 -> it1.isDigit() }

                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                filteredText.let { it3 -> it3.trim() },
                                filteredText.let { it3 -> it3.trim() },
                                question.input_Type ?: ""
                            )
                        )

                    } else if (inputType1.equals("InputType.TYPE_NUMBER_PASSWORD")) {

                        // As with the decimal type in this branch, an empty edit is ignored, and
                        // text containing any non-digit is rejected whole.
                        if (it1.isEmpty()) return@CustomOutlinedTextField
                        if (!numericValue.matches(it1)) return@CustomOutlinedTextField
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                it1.let { it3 -> it3.trim() },
                                it1.let { it3 -> it3.trim() },
                                question.input_Type ?: ""
                            )
                        )
                    } else {
                        // Unrecognised input types are stored unchanged.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                it1,
                                it1,
                                question.input_Type ?: ""
                            )
                        )
                    }
                }
            } else if (inputType1.equals("InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS")) {
                // With no usable limit ("", null or "NA"), the edit is handled by input type
                // alone.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        it1.uppercase().let { it3 -> it3.trim() },
                        it1.uppercase().let { it3 -> it3.trim() },
                        question.input_Type ?: ""
                    )
                )

            } else if (inputType1.equals("InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                // With no length limit, invalid decimal text is ignored and the field keeps its
                // previous value.
                if (!decimalAmountRegex.matches(it1)) return@CustomOutlinedTextField
                // Once past the guard above, both inner regex checks always pass. Value and label
                // therefore both receive the trimmed input, or "" for an empty edit.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        if (it1.isEmpty()) {
                            ""
                        } else {
                            if (decimalAmountRegex.matches(it1))
                                it1.let {
                                    it.trim()
                                }
                            else
                                ""
                        },
                        if (it1.isNotEmpty()) {
                            if (decimalAmountRegex.matches(it1))
                                it1.let {
                                    it.trim()
                                }
                            else
                                ""
                        } else
                            "",
                        question.input_Type ?: ""
                    )
                )
            } else if (inputType1.equals("InputType.TYPE_CLASS_NUMBER")) {
                // Non-digits are removed rather than rejected, e.g. "4,500" is stored as "4500".
                val filteredText = it1.filter { it1 -> it1.isDigit() }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        filteredText.let { it3 -> it3.trim() },
                        filteredText.let { it3 -> it3.trim() },
                        question.input_Type ?: ""
                    )
                )

            } else if (inputType1.equals("InputType.TYPE_NUMBER_PASSWORD")) {
                // Non-numeric input is ignored here, so the field keeps its old value.
                if (!numericValue.matches(it1)) return@CustomOutlinedTextField
                // Past the guard, value and label both get the digits as typed, and an empty edit
                // clears the answer.
                viewModel.updateFormValue(

                    QuestionValueinfra(
                        question.question_Id ?: "",
                        if (it1.isEmpty()) {
                            ""
                        } else {
                            if (numericValue.matches(it1))
                                it1.let {
                                    it.trim()
                                }
                            else
                                ""
                        },
                        if (it1.isNotEmpty()) {
                            if (numericValue.matches(it1))
                                it1.let {
                                    it.trim()
                                }
                            else
                                ""
                        } else
                            "",
                        question.input_Type ?: ""
                    )
                )
            } else if (inputType1.equals("InputType.ALPHANUMERIC")) {

                // Letters and digits only; because spaces are also removed, the trim changes
                // nothing.
                val filteredText = it1.filter { it1 -> it1.isLetterOrDigit() }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        filteredText.let { it3 -> it3.trim() },
                        filteredText.let { it3 -> it3.trim() },
                        question.input_Type ?: ""
                    )
                )
            } else if (inputType1.equals("InputType.ALPHABET")) {
                // Letters, dots and spaces are kept untrimmed, matching the limited paths.
                val filteredText = it1.filter { it1 -> it1.isLetter() || it1 == '.' ||  it1 == ' '}

                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        filteredText,
                        filteredText,
                        question.input_Type ?: ""
                    )
                )
            } else {
                // No filtering for other input types; the raw text is stored.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        it1
                    ,
                        it1,
                        question.input_Type ?: ""
                    )
                )


            }

        },
        modifier = modifier,
        enabled = is_disable != "Y",
        visualTransformation = if (question.regex == "Aadhar") customMaskTransformation() else if (question.inputAllowedValues == "InputType.TYPE_NUMBER_PASSWORD") customMskForNumber() else VisualTransformation.None,
        textStyle = TextStyle(),
        keyboardOptions = keyboardType,
        placeholder = {
            Text(
                text = question.hint?.ifEmpty { "Enter details" }
                    ?: "Enter details",
                fontSize = question.fontSize?.toInt()?.sp
                    ?: 14.sp
            )
        },
        isError = false,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = Color(0xFFEBE8E8),
            disabledTextColor = Color.Black,
            backgroundColor = if (is_disable == "Y") Color(0xFFEBE8E8) else Color.White


        ),
        viewModel = viewModel

    )

    // Reads the stored answer on every recomposition, so the words update after each accepted
    // edit.
    val inputNumber = try {

        // A missing or empty answer counts as zero.
        if (viewModel.formValues[question.question_Id]?.value.isNullOrEmpty().not()) {
            viewModel.formValues[question.question_Id]?.value?.toDouble() ?: 0.0
        } else 0.0
    } catch (e: Exception) {
        // The words line is still shown for zero and for non-numeric answers.
        0.0
    }

    // Spell the entered amount out in words, e.g. "One hundred ... Rupees"
    val inputFormat = MessageFormat("{0,spellout,currency}", Locale("en", "IN"))
    // The Double is passed inside an array, so it fills the {0} argument of the spellout pattern.
    var result = inputFormat.format(arrayOf(inputNumber))

    // Only the first character of the spelled-out text is changed; the rest keeps the casing the
    // formatter produced.
    if (result.isNotEmpty()) {
        // A first character that is not lowercase is left as it is.
        val firstLetter = if (result[0].isLowerCase()) {
            // Uppercasing one character can give more than one, e.g. 'ß' becomes "SS".
            val firstChar = result[0].toString().uppercase(Locale.ROOT)
            // For a multi-character uppercase form, the first character stays uppercase and the
            // rest is lowercased, so "SS" becomes "Ss".
            if (firstChar.length > 1) {
                // 'ŉ' is the exception: its full uppercase form is used unchanged.
                if (result[0] != 'ŉ')
                    firstChar[0] + firstChar.substring(1).lowercase(Locale.ROOT)
                else {
                    firstChar
                }
            } else {
                // A single-character uppercase form uses the title-case character instead, e.g.
                // "one hundred" becomes "One hundred".
                result[0].titlecaseChar().toString()
            }
        } else {
            result[0].toString()
        }
        // The adjusted first letter replaces the first character, so string length changes only in
        // the multi-character cases.
        result = firstLetter + result.substring(1)
    }
    // The suffix is appended even when the formatter returned an empty string.
    result += " Rupees"
    // Uses the question's fontSize when present and 14.sp otherwise, the same as the placeholder.
    Text(
        text = result,
        fontSize = question.fontSize?.toInt()?.sp
            ?: 14.sp
    )


}
