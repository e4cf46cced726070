/*
 * Renders a single-line search field for one form question and keeps its text in the view model's
 * form values. The trailing search icon passes that text, the questions whose dependentId contains
 * this question's id, the input type and an id taken from dependentId to the listener's onFind.
 * Before drawing, it works out a length limit: the question's maximum_Length, replaced by an
 * option's maximumLength when the answer stored under that option's dependantQuestionId carries
 * its dependantOptionId. Each keystroke clears the error, checks the text against the limit and
 * input kind, stores accepted text, then calls clearAllChild for this question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.customMaskTransformation
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild

@RequiresApi(Build.VERSION_CODES.N)
@Composable
fun GetFindQuestion(question: Questions, options : List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra,modifier: Modifier) {
    // Matches digit-only strings, and also the empty string, so deleting every character still
    // passes the numeric checks.
    val numberPattern = Regex("[0-9]*")
    // An empty string or "NA" means no limit in onValueChange; any other value is parsed with
    // toInt on every keystroke.
    var maxLength = question.maximum_Length?:""
    // A dependant option whose answer matches overrides the question's maximum length
    options.filter { it.question_Id == question.question_Id }.forEach{
        // Options without a dependant question never change the limit; if several options match,
        // the last one in the list wins.
        if(!it.dependantQuestionId.isNullOrEmpty()) {
            val answer: QuestionValueinfra? =
                viewModel.formValues[it.dependantQuestionId] as QuestionValueinfra?
            if (answer?.optionId == it.dependantOptionId) {
                if(!it.maximumLength.isNullOrEmpty())
                    maxLength = it.maximumLength
            }
        }
    }
    // Any value not listed, including "InputType.TYPE_NUMBER_PASSWORD", gets a text keyboard
    // without the Done action.
    val keyboard = when(question.inputAllowedValues){
        "InputType.TEXT" -> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        "InputType.TYPE_CLASS_NUMBER" -> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        "InputType.TYPE_NUMBER_FLAG_DECIMAL" -> KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        "InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS" -> KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        else -> KeyboardOptions(keyboardType = KeyboardType.Text)
    }
    val optionFilter = viewModel.optionsList.filter { it.question_Id == question.question_Id }
    val selectedValues : QuestionValueinfra? = viewModel.formValues[question.question_Id] as QuestionValueinfra?
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(unfocusedBorderColor = viewModel.appColor, unfocusedLabelColor = Color.Gray, cursorColor = viewModel.appColor, focusedLabelColor = viewModel.appColor, focusedBorderColor = viewModel.appColor)
    // Only the exact regex value "Aadhar" enables the custom mask; the stored value stays unmasked
    // either way.
    val mask = if(question.regex == "Aadhar") customMaskTransformation() else VisualTransformation.None
    // Trims the text and passes it as both value arguments. The id and input type become empty
    // strings when they are null.
    fun updateValue(value: String) {
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                value.trim(),
                value.trim(),
                question.input_Type ?: ""
            )
        )
    }
    // The field shows the stored value, not the raw keystroke, so any rejected edit leaves the
    // previous text on screen.
    CustomOutlinedTextField(
        value = selectedValues?.value ?: "",
        onValueChange = {
            viewModel.clearError()
            if(maxLength.isEmpty() || maxLength == "NA") {
                updateValue(it)
            }else {
                // For example, with a limit of "6" a seven-character edit is ignored, although
                // clearAllChild below still runs.
                if (it.length <= (maxLength).toInt()) {
                    if(question.inputAllowedValues == "InputType.TYPE_CLASS_NUMBER"){
                        // In number mode, text containing any non-digit, such as "12a", is
                        // rejected even when it is short enough.
                        if (it.matches(numberPattern)){
                            updateValue(it)
                            // Only an accepted numeric edit removes this question's entries from
                            // the view model's optionsList; the other input kinds keep them.
                            viewModel.optionsList.removeIf { options ->
                                options.question_Id == question.question_Id
                            }
                        }
                    }else if(question.inputAllowedValues=="InputType.TYPE_NUMBER_PASSWORD" ) {
                        // Number-password input gets the same digit check but leaves optionsList
                        // untouched.
                        if (it.matches(numberPattern))
                            updateValue(it)
                    }else{
                        updateValue(it)
                    }
                }
            }
            clearAllChild(viewModel,question.question_Id ?: "",true)
        },
        placeholder = {
            Text(text = "Search")
        },
        trailingIcon = {
            IconButton(onClick = {
                val childQuestion =
                    viewModel.questions.filter { it.value?.dependentId?.contains(question.question_Id ?: "") == true}
                        .mapNotNull { it.value }
                val optionId = question.dependentId?.split("-")?.get(0)
                val droupValue: QuestionValueinfra? =
                    viewModel.formValues[question.question_Id] as QuestionValueinfra?
                listener.onFind(
                    droupValue?.value ?: "",
                    childQuestion.toList(),
                    question.input_Type ?: "",
                    optionId ?: ""
                )
            }, content = {
                Icon(
                    imageVector = Icons.Outlined.Search,
                    tint = viewModel.appColor,
                    contentDescription = "search",
                )
            })
        },
        modifier = modifier,
        visualTransformation = mask,
        keyboardOptions = keyboard,
        singleLine = true,
        colors = textFieldColors,
        viewModel = viewModel
    )
}
