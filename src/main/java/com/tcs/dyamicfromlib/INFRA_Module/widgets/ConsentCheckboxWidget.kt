/*
 * Renders one consent question as a row holding a checkbox, the question label and an optional
 * info control. The checkbox reads its state from the view model's stored form value. Toggling it
 * clears the view model's error, builds a QuestionValueinfra for this question and passes it to
 * updateFormValue, so the stored value, not local state, decides what the box shows.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetConsentCheckboxWidget(question: Questions, options: List<Options>,viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {

    // This is a plain local, not remembered state. It is rebuilt from formValues on each
    // composition and defaults to "false" when the question has no entry or no value.
    var isChecked= viewModel.formValues[question.question_Id]?.value?:"false"

    Row(
        modifier = Modifier.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isChecked.toBoolean(),
            onCheckedChange = {
                viewModel.clearError()
                isChecked = it.toString()
                val questionValue = if (isChecked == "true") {
                    QuestionValueinfra(question.question_Id?:"", isChecked, isChecked,question.input_Type?:"")
                } else {
                    // Unchecking stores empty strings rather than "false". On the next read,
                    // "".toBoolean() is false, so the box still shows unchecked.
                    QuestionValueinfra(question.question_Id?:"", "", "",question.input_Type?:"")
                }
                viewModel.updateFormValue(questionValue)

            },
            modifier = Modifier.size(16.dp),
            colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
        )
        Spacer(modifier = Modifier.width(10.dp))
        getQuestionNameWidget(
            question = question, viewModel = viewModel, modifier = Modifier.weight(
                if (question.orientation.equals("2H", false)) {
                    2f
                } else {
                    1f
                }))
        if (question.is_Info == "Y") {
            showInfo(question.info_Message?:"",viewModel)
        }
    }

}
