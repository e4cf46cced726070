/*
 * Computes a read-only field whose value is derived from other form answers, then shows it.
 * CalculateValuesQuestion parses the question's inputAllowedValues into one operator and a list of
 * operand question ids, then picks those questions from the view model. It hands them to
 * CalculateResult, which reads their current answers from viewModel.formValues and folds them into
 * one number. The result string is written back through updateFormValue under the question's own
 * id, so each composition recomputes it from the latest answers before the disabled text field
 * reads it back.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Missing or non-numeric answers count as 0.0. The fold runs left to right in list order, so for
 * "-" the answers 10, 3, 2 give 5.0. For "/" the answers 10, 2, 0 also give 5.0, because the zero
 * divisor is skipped. An empty list yields 0.0 for every operator, and so does an unrecognised
 * operator. The result is returned as a Double string such as "5.0".
 */
fun CalculateResult(questions: List<MutableState<Questions?>>, operator: String, viewModel: DynamicFormViewModelInfra) : String{
    val values = questions.map { value->
        viewModel.formValues[value.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0
    }
    val finalresult = when(operator){
        "+" -> values.sum()
        "-" -> values.reduceOrNull{acc, item -> acc - item } ?: 0.0
        "*" -> values.reduceOrNull { acc, item -> acc*item } ?: 0.0
        // zero divisors are skipped
        "/" -> values.reduceOrNull { acc, item -> if(item!= 0.0) acc/item else acc } ?: 0.0
        else -> 0.0
    }
    return finalresult.toString()
}

@Composable
fun CalculateValuesQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra
)
{
    var operator = ""
    var operands = listOf<String>()

    // inputAllowedValues holds the operand question ids joined by a single operator
    when {
        // Operators are tested in this order, so an expression holding both "+" and "-" is treated
        // as addition, and the "-" stays inside an operand id. If none of the four operators
        // appears, nothing is rendered.
        question.inputAllowedValues?.contains("+") == true -> {operator = "+"; operands = question.inputAllowedValues?.split("+") ?: emptyList()}
        question.inputAllowedValues?.contains("-") == true -> {operator = "-"; operands = question.inputAllowedValues?.split("-") ?: emptyList()}
        question.inputAllowedValues?.contains("*") == true -> {operator = "*"; operands = question.inputAllowedValues?.split("*") ?: emptyList()}
        question.inputAllowedValues?.contains("/") == true -> {operator = "/"; operands = question.inputAllowedValues?.split("/") ?: emptyList()}
        else -> return
    }
    // Filtering keeps the order of viewModel.questions, not the order written in the expression,
    // and that order decides the result for "-" and "/". Ids that match no question are simply
    // left out.
    val optionsQuestionsList = viewModel.questions.filter { widget ->
        widget.value?.question_Id in operands
    }
    val FinalReult =CalculateResult(optionsQuestionsList.toList(), operator = operator, viewModel = viewModel )
    // The result fills both value and optionId. A null question id or input type becomes an empty
    // string.
    val calVal = QuestionValueinfra(
        questionId = question.question_Id ?: "",
        value = FinalReult,
        optionId = FinalReult,
        inputType = question.input_Type ?: ""
    )
    viewModel.updateFormValue(calVal)
    Column(modifier = Modifier.fillMaxWidth().padding(2.dp)) {
        question.question_Name?.let {
            // A mandatory question gets a red asterisk after its label, at the label's own size,
            // which falls back to 14 sp when fontSize is null.
            if (question.IS_Mandatory == "Y") {
                val label = buildAnnotatedString {
                    append(it)
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Red,
                            fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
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
                        text = label,
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
                    )
                    // The info control appears only when is_Info is "Y", both here and in the
                    // non-mandatory branch.
                    if (question.is_Info == "Y")
                        showInfo(question.info_Message ?: "", viewModel)
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.toInt()?.sp ?: 14.sp
                    )
                    if (question.is_Info == "Y")
                        showInfo(question.info_Message ?: "", viewModel)
                }
            }
        }
        // Reads back the value stored just above. The field is disabled and its onValueChange does
        // nothing, so its text changes only through the calculation.
        val inputText = viewModel.formValues[question.question_Id]?.value ?: ""
        CustomOutlinedTextField(
            value = inputText,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            enabled = false,
            textStyle = TextStyle(),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = Color.Black,
                focusedBorderColor = viewModel.appColor,
                unfocusedBorderColor = viewModel.appColor,
                cursorColor = viewModel.appColor,
                disabledBorderColor = viewModel.appColor
            ),
            viewModel = viewModel
        )
    }
}
