/*
 * Renders a search box for one form question, followed by any result options already stored for
 * that question. Typed text is checked against a length limit and the question's input type. Each
 * accepted edit blanks the stored answer and drops that question's entries from
 * viewModel.optionsList. Tapping the search icon passes the query to listener.onSearch. The length
 * limit starts from the question, and a matching dependent option can override it. Each result
 * whose value contains "::" is drawn as a label above a read-only field.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMskForNumber
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetSearchQuestion(
    question: Questions,
    options: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    modifier: Modifier
) {

    // Typed text that lives only inside this composable. While it is empty, the field shows the
    // answer stored in viewModel.formValues instead.
    var searchText by remember { mutableStateOf("") }
    val numberPattern = Regex("[0-9]*")


    // Declared without a value because each branch of the when below assigns it.
    var keyboardOptions: KeyboardOptions
    // Kept as a String: "10" when the question gives no limit, and an empty value or "NA" turns
    // the length check off. onValueChange converts it with toInt.
    var maxLength=question.maximum_Length?:"10"

    // Check if the option matches the selected optionId for the dependent question
    val dependentOptions = options.filter { it.question_Id == (question.question_Id ?: "") }
    // Only options with a dependantQuestionId are checked. The loop never breaks, so the last
    // matching option sets the limit. Example: an option with dependantQuestionId "5",
    // dependantOptionId "2" and maximumLength "12" sets maxLength to "12" when
    // formValues["5"].optionId is "2".
    for (option in dependentOptions) {
        val dependantQuestionId = option.dependantQuestionId

        if (dependantQuestionId != null) {

            // Compare the selected option ID with the dependent option ID
            val dependantSelectedOptionId = viewModel.formValues[option.dependantQuestionId.orEmpty()]?.optionId

            // If the dependent question has no stored value, this compares null with
            // dependantOptionId, so it matches only when that id is null too.
            if (dependantSelectedOptionId == option.dependantOptionId) {
                val option1length = option.maximumLength
                if (!option1length.isNullOrEmpty()) {
                    maxLength = option.maximumLength.toString()
                }
            }

        }
    }

    // A question.regex of "Aadhar" takes precedence. The number-password mask applies only when
    // the regex is anything else.
    val ques_edt= if(question.regex=="Aadhar"){
        customMaskTransformation()
    }else if(question.inputAllowedValues=="InputType.TYPE_NUMBER_PASSWORD"){
        customMskForNumber()
    }else{
        VisualTransformation.None
    }

    // The known text and number types get a Done IME action. Any other value, including
    // TYPE_NUMBER_PASSWORD, gets a plain text keyboard with the default action.
    when (question.inputAllowedValues) {
        "InputType.TEXT",
        "InputType.ALPHANUMERIC",
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> {
            keyboardOptions = (
                    KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done)
                    )
        }
        "InputType.TYPE_CLASS_NUMBER" -> {
            keyboardOptions = (
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    )
                    )
        }

        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> {
            keyboardOptions =( KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
           )
                    )
        }
        else -> {
            keyboardOptions = (KeyboardOptions(
                keyboardType = KeyboardType.Text
            ))
        }
    }

    // Filtered once per composition, so the result rows below reflect optionsList as it was when
    // this call ran.
    val test = viewModel.optionsList.filter { it.question_Id == (question.question_Id ?: "") }

    // The search icon sends the trimmed typed text, or the stored value if that is blank. It also
    // sends the question id and the optionId stored under key "0", or an empty string when either
    // is missing.
    CustomOutlinedTextField(
        value = if (searchText.isNotEmpty()) {
            searchText
        } else {
            viewModel.formValues[question.question_Id]?.value.orEmpty()
        },
        onValueChange = { newValue ->
            viewModel.clearError()

            var value = newValue

            val validInput = if (maxLength.isNotEmpty() && maxLength != "NA") {
                // An over-long edit is rejected whole, so the field keeps its previous text. With
                // maxLength "10", an 11-character paste is ignored. For ALPHANUMERIC the length is
                // measured before non-alphanumeric characters are filtered out.
                if (newValue.length > maxLength.toInt()) {
                    false
                } else when (question.inputAllowedValues) {
                    "InputType.TYPE_CLASS_NUMBER",
                    "InputType.TYPE_NUMBER_PASSWORD" -> numberPattern.matches(newValue)
                    "InputType.ALPHANUMERIC" -> {
                        // Filter out non-alphanumeric characters
                        value = newValue.trim().filter { it.isLetterOrDigit() }
                        true
                    }

                    else -> {
                        // Allow any character
                        true
                    }
                }
            } else {
                true
            }
            if (validInput) {
                // The stored answer is reset to empty strings, so an earlier selection does not
                // survive new typing. Results tied to this question are removed so stale matches
                // are not shown.
                viewModel.updateFormValue(
                    QuestionValueinfra(question.question_Id?:"", "","",""))
                // Only leading spaces are trimmed here; trailing spaces stay until search trims
                // the query.
                searchText = value.trimStart()
                viewModel.optionsList.removeIf { it.question_Id == (question.question_Id ?: "") }
            }
        },
        placeholder = { Text(text = "Search") },
        trailingIcon = {
            IconButton(onClick = {

                listener.onSearch(
                    searchText.trim()
                        .takeIf { it.isNotEmpty() } ?:viewModel.formValues[question.question_Id]?.value.orEmpty(),
                    question.question_Id?:"",
                    viewModel.formValues["0"]?.optionId?:""
                ) }) {
                Icon(Icons.Default.Search, "search", tint = viewModel.appColor)
            }
        },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor
        ),
       viewModel=viewModel, modifier = modifier, visualTransformation = ques_edt,
            keyboardOptions = keyboardOptions
        )


    // Each value is split on "::" into a label and a value, and only the first two pieces are
    // used. Example: "Name::Ravi" shows the label "Name" above a read-only field containing
    // "Ravi".
    test.forEach { option ->
        val etValHint = option.option_Value
        val separator = "::"
        if (etValHint?.contains(separator) == true) {
            val parts = option.option_Value?.split(separator)
            val resultFirstPart = if (!parts.isNullOrEmpty()) parts[0] else ""
            val resultLastPart = if (!parts.isNullOrEmpty()) parts[1] else ""
            // The font size comes from question.fontSize converted to an Int, falling back to 14sp
            // when it is null.
            Text(resultFirstPart,
                fontSize = question.fontSize?.toInt()?.sp
                    ?: 14.sp
            )
            // Disabled, read-only and given a no-op onValueChange, so the result field only
            // displays text. disabledTextColor keeps that text black.
            CustomOutlinedTextField(
                value = resultLastPart,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                enabled = false,
                readOnly = true,
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = Color.Black,
                    focusedBorderColor = viewModel.appColor,
                    unfocusedBorderColor = viewModel.appColor,
                    cursorColor = viewModel.appColor,
                    disabledBorderColor = viewModel.appColor
                ),
                viewModel=viewModel,
            )
        }
    }

}
