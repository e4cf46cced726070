/*
 * Renders a read-only question as one row: the bold question name and the stored answer share the
 * width, and a light grey divider follows. The answer is read from the view model's formValues by
 * question_Id, and on each composition that same answer is passed back to updateFormValue.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun GetTextValueInRowQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
) {
    // Both texts take weight 1f, so they split equally whatever width the unweighted info element
    // leaves.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = question.question_Name ?: "",
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = question.fontSize?.toInt()?.sp ?: 14.sp,
            textAlign = TextAlign.Start,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        // A question with no stored entry shows an empty string.
        val value = viewModel.formValues[question.question_Id]?.value ?: ""
        // "L" aligns the value to the start, anything else to the end
        val textAlign = if (question.inputAllowedValues?.contains("L") == true) {
            TextAlign.Start
        } else {
            TextAlign.End
        }
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = question.fontSize?.toInt()?.sp ?: 14.sp,
            textAlign = textAlign,
            style = TextStyle(fontWeight = FontWeight.Normal)
        )
        // Only the exact flag "Y" adds the info element, and a null info_Message is passed as an
        // empty string.
        if (question.is_Info == "Y") {
            showInfo(
                question.info_Message ?: "",
                viewModel,
            )
        }
        // This runs on every recomposition. When no optionId is stored, the value itself is sent
        // as the optionId: a stored value "12" with a null optionId sends optionId "12". With no
        // entry at all, every field except inputType is an empty string.
        viewModel.updateFormValue(
            QuestionValueinfra(
                questionId = question.question_Id ?: "",
                value = viewModel.formValues[question.question_Id]?.value ?: "",
                optionId = viewModel.formValues[question.question_Id]?.optionId ?: viewModel.formValues[question.question_Id]?.value ?: "",
                inputType = question.input_Type ?: "",
            )
        )

    }
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = Color.LightGray,
        thickness = 1.dp
    )
}
