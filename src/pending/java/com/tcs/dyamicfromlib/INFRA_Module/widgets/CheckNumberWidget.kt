/*
 * Renders one numeric form question as a single-line outlined text field whose limits and starting
 * value can change with answers to other questions. Limits are read from the question first, then
 * overridden by any of its options whose dependency matches the answer stored in the view model.
 * That pass can also write the option's preset value into the form before the field is built. Each
 * edit is checked against the active mode (whole number, decimal, or unchecked). Accepted text is
 * stored in the view model and in local field state, and the question's child answers are cleared;
 * rejected text is reported through the listener and leaves the field unchanged.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.util.Log

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.toTextUnit

/**
 * Only its own options, matched by question id, are applied. Option overrides are applied in list
 * order, so a later matching option overwrites limits set by an earlier one.
 */
@Composable
fun GetCheckNumberQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier,
    listener: FormListenerInfra
) {
    // Initial state values
    var maxLength = question.maximum_Length ?: ""
    // Empty string means no upper bound; when set it must parse as a number in the active mode.
    var maxValue = question.maximum_Value ?: ""
    // Empty string means no lower bound.
    var minValue = question.minimum_Value ?: ""
    // Number of digits allowed after the decimal point; falls back to 2 when the question gives no
    // value or one that is not an integer.
    var decimalValue = question.input_Values?.toIntOrNull() ?: 2
    // Only the exact value "Y" disables the field (see isEnabled).
    var isDisable = question.IS_Disabled ?: ""
    // Chooses both the keyboard type and the validation branch in onValueChange.
    var inputAllowedValues = question.inputAllowedValues ?: ""
    // Non-empty only when a matching option supplies a preset value; it is also a key of the
    // remembered field state.
    var editTextOption = question.value ?: ""
    val focusManager = LocalFocusManager.current

    // Regex patterns for validation
    val integerRegex = "[0-9]*".toRegex()
    // Accepts digits with at most one point, digits after it being optional, so "12." passes while
    // a value is still being typed.
    val decimalRegex = "^\\d*(\\.(\\d+)?)?\$".toRegex()

    // Holds the last dependency answer read inside the loop.
    var selectedValue: String? = null

    // Process options based on dependencies
    options.filter { it.question_Id == question.question_Id }.forEach { option ->
        if (!option.dependantQuestionId.isNullOrEmpty()) {
            // optionId of the answer already given to the question this option depends on, or null
            // if none is stored.
            val dependantOptionId = viewModel.formValues[option.dependantQuestionId]?.optionId
            // A substring check, so a stored optionId containing the option's id also counts as a
            // match.
            if (dependantOptionId?.contains(option.dependantOptionId.orEmpty()) == true) {
                // The disable flag is taken only from options that also carry a value.
                if (!option.IS_Disabled.isNullOrEmpty() && !option.option_Value.isNullOrEmpty()) {
                    isDisable = option.IS_Disabled.orEmpty()
                }
            }

            // The limit and preset overrides below, unlike the disable check, need the stored
            // optionId to equal the option's dependantOptionId exactly.
            selectedValue = viewModel.formValues[option.dependantQuestionId]?.optionId
            if (selectedValue == option.dependantOptionId) {
                // Each override applies only when the option's field is non-empty; otherwise the
                // question's own value stays.
                option.maximumLength?.let { if (it.isNotEmpty()) maxLength = it }
                option.maximumValue?.let { if (it.isNotEmpty()) maxValue = it }
                option.minimumValue?.let { if (it.isNotEmpty()) minValue = it }
                option.input_Values?.let {
                    // A non-integer decimal count falls back to 2 rather than keeping the earlier
                    // value.
                    if (it.isNotEmpty()) decimalValue = it.toIntOrNull() ?: 2
                }
                // A blank or whitespace-only option value does not count as a preset.
                if (!option.option_Value?.trim().isNullOrEmpty()) {
                    // Runs when no answer is stored yet or its isFirstTime is not false, so the
                    // preset stops overwriting once that flag is false.
                    if (viewModel.formValues[question.question_Id]?.isFirstTime != false) {
                        editTextOption = option.option_Value.orEmpty()
                        // Stores the preset as both value and optionId so the view model holds it
                        // before the field reads its initial text.
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = question.question_Id.orEmpty(),
                                value = editTextOption,
                                optionId = editTextOption,
                                valueType = question.input_Type.orEmpty()
                            )
                        )
                    }
                }
                // Allowed-values override also applies only when non-empty.
                option.inputAllowedValues?.let {
                    if (it.isNotEmpty()) inputAllowedValues = it
                }

            }
        }
    }

    // Any other value falls back to a number keyboard with the default IME action, and its edits
    // are not validated.
    val keyboardOptions = when (inputAllowedValues) {
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.None)
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.None)
        else -> KeyboardOptions(keyboardType = KeyboardType.Number)
    }

    Log.d("TAG", "GetCheckNumberQuestion: $editTextOption")

    // Initialize text field value properly
    val initialValue = viewModel.formValues[question.question_Id]?.value
    // Recreated whenever the question id, the stored value or the preset changes, so a preset
    // written above replaces the text being shown.
    var textFieldValue = remember(question.question_Id, initialValue, editTextOption) {
        Log.d("TextFieldInit", "Recalculating TextFieldValue for ${question.question_Id}. ViewModelValue: '$initialValue', EditTextOption: '$editTextOption'")
        // Both branches use the value from the view model, with null shown as empty text.
        val initialTextValue = if (editTextOption.isNotEmpty()) {
             initialValue
        } else {
            initialValue ?: ""
        }
        // Cursor starts at the end of the text, e.g. "42" gives selection 2.
        mutableStateOf(
            TextFieldValue(
                text = initialTextValue ?: "",
                selection = TextRange(initialTextValue?.length ?: 0)
            )
        )
    }

    // Any other value, including empty, leaves the field editable.
    val isEnabled = isDisable != "Y"

    // Each edit is trimmed before checks. A rejected edit returns before state is updated, so the
    // field keeps its previous text. Only accepted edits reach clearAllChild, which resets
    // dependent answers of this question. The length check applies to every mode; "NA" or empty
    // turns it off.
    CopyCustomOutlinedTextField(
        value = textFieldValue.value,
        onValueChange = { newValue ->
            viewModel.clearError()
            val newText = newValue.annotatedString.text.trim().toString()
            var updatedSelection = newValue.selection

            // Common max length validation
            if (maxLength.isNotEmpty() && maxLength != "NA" && newText.length > maxLength.toInt()) {
                // With maxLength "3", typing a fourth character is refused here before any numeric
                // check.
                listener.onError("Input exceeds maximum length of $maxLength characters")
                return@CopyCustomOutlinedTextField
            }

            when (inputAllowedValues) {
                "InputType.TYPE_CLASS_NUMBER" -> {
                    // Only allow whole numbers
                    when {
                        // Full-string match, so "12a" or "-3" goes to the whole-number error.
                        newText.isEmpty() || newText.matches(integerRegex) -> {
                            // Validate whole number constraints
                            if (newText.isNotEmpty()) {
                                // Numbers too large for Int, and limits that do not parse as Int,
                                // both end in the format error below.
                                try {
                                    val intValue = newText.toInt()
                                    // With maxValue "100", "150" is refused.
                                    if (maxValue.isNotEmpty() && intValue > maxValue.toInt()) {
                                        listener.onError("Entered value should be less than or equal to $maxValue")
                                        return@CopyCustomOutlinedTextField
                                    }
                                    // A value below the minimum is refused only once the maximum
                                    // length is reached, so "5" can be typed on the way to "10".
                                    if (minValue.isNotEmpty() && intValue < minValue.toInt() &&
                                        maxLength.isNotEmpty() && maxLength != "NA" && newText.length >= maxLength.toInt()) {
                                        // With minValue "10" and maxLength "2", "05" has reached
                                        // two characters with value 5 and is refused.
                                        listener.onError("Entered value should be greater than or equal to $minValue")
                                        return@CopyCustomOutlinedTextField
                                    }
                                } catch (e: NumberFormatException) {
                                    listener.onError("Invalid number format")
                                    return@CopyCustomOutlinedTextField
                                }
                            }
                            // Text is stored as both value and optionId, matching the preset
                            // format above.
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    questionId = question.question_Id.orEmpty(),
                                    value = newText,
                                    optionId = newText,
                                    valueType = question.input_Type.orEmpty()
                                )
                            )
                            // Keeps the selection from the edit; after trimming it may point past
                            // the end of shorter text.
                            textFieldValue.value = TextFieldValue(
                                text = newText,
                                selection = updatedSelection
                            )
                        }
                        else -> {
                            listener.onError("Only whole numbers are allowed")
                            return@CopyCustomOutlinedTextField
                        }
                    }
                }
                "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> {
                    // Allow decimal numbers with validation
                    var processedNewText = newText
                    // Copy of the selection so the shift below applies only in decimal mode.
                    var adjustedSelection = updatedSelection

                    // Handle case where decimal point is entered at the beginning (e.g., ".2" becomes "0.2")
                    if (processedNewText.startsWith(".")) {
                        // The added "0" makes the text one character longer, which counts toward
                        // maxLength and the regex check.
                        processedNewText = "0$processedNewText"
                        // Adjust cursor position by adding 1 since we prepended "0"
                        adjustedSelection = TextRange(
                            start = adjustedSelection.start + 1,
                            end = adjustedSelection.end + 1
                        )
                    }

                    when {
                        // "1.2.3" has two points and is refused.
                        processedNewText.count { it == '.' } <= 1 -> {
                            // Validate decimal places only after decimal point exists
                            if (processedNewText.contains(".")) {
                                // "3.456" splits into "3" and "456"; with decimalValue 2 the three
                                // digits are refused.
                                val parts = processedNewText.split(".")
                                if (parts.size > 1 && parts[1].length > decimalValue) {
                                    listener.onError("Maximum $decimalValue decimal places allowed")
                                    return@CopyCustomOutlinedTextField
                                }
                            }

                            when {
                                // Empty text is accepted, so the field can be cleared.
                                processedNewText.isEmpty() ||
                                        processedNewText == "." ||
                                        processedNewText.matches(decimalRegex) -> {
                                    // Validate decimal constraints
                                    if (processedNewText.isNotEmpty() && processedNewText != ".") {
                                        // A limit that is not a valid Double also ends in the
                                        // format error below.
                                        try {
                                            // "0." parses as 0.0. A value below the minimum is
                                            // refused only once the maximum length is reached.
                                            val doubleValue = processedNewText.toDouble()
                                            // With maxValue "99.5", "100" is refused.
                                            if (maxValue.isNotEmpty() && doubleValue > maxValue.toDouble()) {
                                                listener.onError("Entered value should be less than or equal to $maxValue")
                                                return@CopyCustomOutlinedTextField
                                            }
                                            // As in whole-number mode, e.g. minValue "1",
                                            // maxLength "3": "0.5" is refused only at three
                                            // characters.
                                            if (minValue.isNotEmpty() && doubleValue < minValue.toDouble() &&
                                                maxLength.isNotEmpty() && maxLength != "NA" && processedNewText.length >= maxLength.toInt()) {
                                                listener.onError("Entered value should be greater than or equal to $minValue")
                                                return@CopyCustomOutlinedTextField
                                            }
                                        } catch (e: NumberFormatException) {
                                            listener.onError("Invalid decimal format")
                                            return@CopyCustomOutlinedTextField
                                        }
                                    }
                                    // The stored text includes any added leading "0".
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            questionId = question.question_Id.orEmpty(),
                                            value = processedNewText,
                                            optionId = processedNewText,
                                            valueType = question.input_Type.orEmpty()
                                        )
                                    )
                                    // Uses the shifted selection so the cursor stays after the
                                    // typed digit.
                                    textFieldValue.value = TextFieldValue(
                                        text = processedNewText,
                                        selection = adjustedSelection
                                    )
                                }
                                else -> {
                                    listener.onError("Invalid decimal number")
                                    return@CopyCustomOutlinedTextField
                                }
                            }
                        }
                        else -> {
                            listener.onError("Only one decimal point is allowed")
                            return@CopyCustomOutlinedTextField
                        }
                    }
                }
                else -> {
                    // Default case - no input validation
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = question.question_Id.orEmpty(),
                            value = newText,
                            optionId = newText,
                            valueType = question.input_Type.orEmpty()
                        )
                    )
                    // Unchecked mode: any trimmed text is accepted as typed.
                    textFieldValue.value = TextFieldValue(
                        text = newText,
                        selection = updatedSelection
                    )
                }
            }
            clearAllChild(viewModel, question.question_Id.orEmpty(), isFilter = true)

        },
        modifier = modifier,
        enabled = isEnabled,
        textStyle = TextStyle(),
        placeholder = {
            Text(
                text = if (question.hint.isNullOrEmpty()) "Enter details" else question.hint!!,
                fontSize = question.fontSize?.toTextUnit() ?: 14.sp
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
        }),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor
        ),
        viewModel = viewModel,

        )
}
