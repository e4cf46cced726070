/*
 * Renders one form question that pairs free text with a value picked from a list, and saves both
 * to the view model as one string. On first composition, the saved value for the question is split
 * into the picked option and the typed text. After that, the two parts live in local Compose
 * state. The left field filters typing according to the question's input type. The right field is
 * read-only and changes only through a pop-up list of the options that belong to this question. On
 * every recomposition the two parts are joined and written back through updateFormValue, or an
 * empty value is written if either part is missing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import java.util.Locale

@Composable
fun EditDropDownQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    // Controls whether the option-picker dialog is shown; the trailing icon sets it to true, and
    // dismissing the dialog, the close icon or picking a row resets it.
    var showDialog by remember { mutableStateOf(false) }
    // The saved value has the form "<selected option>-<entered text>"
    var selectedOption by remember {
        // Read only once, because remember has no keys. For a saved value of "Meter-12.5" this
        // yields "Meter"; a missing entry yields null.
        mutableStateOf(viewModel.formValues[question.question_Id]?.value?.split("-")?.get(0))
    }
    var enteredText by remember {
        // The limit of 2 keeps every later dash in the text part. For "Meter-12.5" this yields
        // "12.5"; for an empty saved value, split gives one element, so getOrNull(1) returns null.
        mutableStateOf(viewModel.formValues[question.question_Id]?.value?.split("-", limit = 2)?.getOrNull(1))
    }

    // Input filters for the numeric input types
    val decimalPattern = Regex("[0-9]*\\.?[0-9]*")
    // Both patterns accept the empty string. The decimal one also accepts "12." and ".5" but not
    // "1.2.3"; the number one accepts digits only.
    val numberPattern = Regex("[0-9]*")

    // Any input type not named here falls to the last branch, which sets no imeAction and so keeps
    // the default action.
    val keyboardOptions = when (question.inputAllowedValues) {
        "InputType.TEXT" -> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        else -> KeyboardOptions(keyboardType = KeyboardType.Text)
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp) // Add padding around the column
    ) {
        // 1. Question and Info Section
        question.question_Name?.let {
            // The mandatory and optional branches differ only in the red asterisk and the row
            // arrangement.
            if (question.IS_Mandatory == "Y") {
                // The asterisk span uses the question's font size, so it scales with the title;
                // the title text itself gets its size from the Text call below.
                val title = buildAnnotatedString {
                    append(it)
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Red,
                            fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp
                        )
                    ) {
                        append(" *")
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp // Default to 14sp if FontSize is not set
                    )
                    // The info control is only added when is_Info is "Y", and a missing message is
                    // passed as an empty string.
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp // Default to 14sp if FontSize is not set
                    )
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }
        }

        // 2. TextField and Dropdown field
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Input TextField
            val value = enteredText ?: ""
            // The field is disabled only when IS_Disabled is exactly "Y"; null or any other value
            // leaves it editable.
            val enabled = question.IS_Disabled != "Y"

            // The shown text always comes from enteredText, so an edit that the filter rejects is
            // dropped and the field keeps its previous text.
            OutlinedTextField(
                value = value,
                onValueChange = {
                    if (question.inputAllowedValues == "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS") {
                        // Capital-letter input is uppercased with Locale.ROOT so the result does
                        // not change with the device language; no character filter applies to this
                        // type.
                        enteredText = it.uppercase(Locale.ROOT)
                    } else {
                        val isDecimalType = question.inputAllowedValues == "InputType.TYPE_NUMBER_FLAG_DECIMAL"
                        val isNumberType = question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER"
                        val next = it
                        // Each condition passes trivially when its type is not active, so types
                        // other than decimal and number accept any text. For example, with the
                        // decimal type and current text "3.1", typing "." gives "3.1." and is
                        // rejected.
                        if ((!isDecimalType || next.isEmpty() || decimalPattern.matches(next)) &&
                            (!isNumberType || next.isEmpty() || numberPattern.matches(next))
                        ) {
                                enteredText = next
                        }
                    }
                },
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                enabled = enabled,
                keyboardOptions = keyboardOptions,
                label = { Text(
                    text = "Enter text",
                    fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp, // Default to 14sp if FontSize is not set
                    style = TextStyle(color = Color(0xFF8B8000))
                ) },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = viewModel.appColor,
                    unfocusedBorderColor = viewModel.appColor,
                    cursorColor = viewModel.appColor,
                    disabledBorderColor = viewModel.appColor,
                    disabledTextColor = Color.Black
                )
            )

            // Dropdown Input Field

            val selectedOptionText1 = selectedOption ?: ""
            // Uses the same disabled rule as the text field, and it also disables the trailing
            // icon button, so the dialog cannot be opened.
            val enabled1 = question.IS_Disabled != "Y"

            // readOnly with an empty onValueChange means the only way to change this value is a
            // row click in the dialog.
            OutlinedTextField(
                value = selectedOptionText1,
                onValueChange = {},
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                enabled = enabled1,
                readOnly = true,
                singleLine = true,
                label = { Text(
                    text= "Select an option",
                    fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp // Default to 14sp if FontSize is not set
                ) },
                trailingIcon = {
                    IconButton(onClick = { showDialog = true }, enabled = enabled1) {
                        Icon(
                            imageVector = Icons.Default.ArrowDropDown,
                            contentDescription = "Select an option",
                            tint = viewModel.appColor
                        )
                    }
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = viewModel.appColor,
                    unfocusedBorderColor = viewModel.appColor,
                    cursorColor = viewModel.appColor,
                    disabledBorderColor = viewModel.appColor,
                    disabledTextColor = Color.Black
                )
            )

            // 3. Combined Value and State Management
            if (!selectedOption.isNullOrEmpty() && !enteredText.isNullOrEmpty()) {
                // For option "Meter" and text "12.5", this gives "Meter-12.5", the same form that
                // the initial split expects.
                val combinedValue = "$selectedOption-$enteredText"
                // This sits in the composable body rather than in a callback, so a write happens
                // on every recomposition of this row. The combined string is passed as both the
                // second and third constructor arguments.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        combinedValue,
                        combinedValue,
                        question.input_Type ?: ""
                    )
                )
            } else {
                // If either part is missing, store an empty value
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        "",
                        "",
                        question.input_Type ?: ""
                    )
                )
            }
        }

        // Only options whose question_Id equals this question's id are listed, so one shared
        // options list can serve many questions.
        val filteredOptions = options.filter { it.question_Id == question.question_Id }

        if (showDialog) {
            // There is no confirm button; a selection is made by tapping a row, and tapping
            // outside the dialog closes it without changing the selection.
            AlertDialog(
                onDismissRequest = { showDialog = false },
                confirmButton = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                text = {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Select item",
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            // The close icon only hides the dialog and leaves selectedOption as it
                            // was.
                            IconButton(
                                onClick = { showDialog = false },
                                modifier = Modifier.padding(start = 150.dp)
                            ) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        }
                        LazyColumn {
                            // Each option becomes one clickable row that shows its option_Value,
                            // with null shown as an empty string.
                            items(filteredOptions) { option ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 4.dp)
                                        .clickable {
                                            // If option_Value is null, selectedOption becomes
                                            // null, which clears the picker. The combined value
                                            // written on the next recomposition is then empty.
                                            selectedOption = option.option_Value
                                            showDialog = false
                                        }
                                ) {
                                    Text(
                                        text = option.option_Value ?: "",
                                        fontSize = 14.sp,
                                        style = TextStyle(color = Color.Black, fontSize = 18.sp)
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
