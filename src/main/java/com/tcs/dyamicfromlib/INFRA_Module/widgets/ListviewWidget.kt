/*
 * Renders a read-only list question. It picks the view model's options tied to this question and,
 * on every composition, writes their joined values and ids into the form values. It then draws an
 * optional label, with a red asterisk when mandatory and an info control via showInfo, followed by
 * one disabled text field per option.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun ListViewQuestion(question: Questions, options: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {

    // Options whose question id matches this question's input type
    var OptionsList = viewModel.optionsList.filter {
        // The option's question_Id is compared with the question's input_Type, not with its
        // question_Id. A null input_Type is compared as an empty string.
        it.question_Id == (question.input_Type ?: "")
    }


        // This runs on every recomposition and overwrites the entry keyed by question_Id. Values
        // and ids are de-duplicated separately before joining. For example, values Yes, No, Yes
        // give "Yes,No". A null option_Value is joined as the text "null".
        viewModel.formValues[question.question_Id ?: ""] = QuestionValueinfra(
            question.input_Type ?: "",
            OptionsList.map { it.option_Value }.distinct()
                .joinToString(","), // Store option text values
            OptionsList.map { it.option_Id }.distinct()
                .joinToString(","),
            question.input_Type ?: ""
        )


    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp))
    {
        if (question.question_Name != null) {
            // QUESTION LABEL
            val asterisk = question.IS_Mandatory == "Y"
            var fontSizeSp = question.fontSize
            // A null fontSize falls back to 14.sp for both the label and the asterisk.
            val resolvedFontSize = fontSizeSp?.let { it.toFloat().sp } ?: 14.sp
            // Only an IS_Mandatory of exactly "Y" adds the asterisk. Any other value, including
            // null or lowercase, takes the plain branch.
            if (asterisk == true) {

                // The name is followed by a space and then " *", so the red asterisk sits two
                // spaces after the label, at the label's size.
                val annotatedString = buildAnnotatedString {
                    append(question.question_Name ?: "")
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Red,
                            fontSize = resolvedFontSize
                        )
                    ) {
                        append(" *")
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Because the label takes weight(1f), it fills the free width and pushes any
                    // info control to the end of the row.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.weight(1f), fontSize =  resolvedFontSize)

                    // The info control appears only when is_Info is exactly "Y". The same rule
                    // applies in the plain branch.
                    if(question.is_Info == "Y"){
                        showInfo(message = question.info_Message ?: "", viewModel)
                    }
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = question.question_Name ?: "",
                        modifier = Modifier.weight(1f), fontSize =  resolvedFontSize)

                    if(question.is_Info == "Y"){
                        showInfo(message = question.info_Message ?: "", viewModel)
                    }
                }
            }
        }


        // Each filtered option gets one disabled, read-only field, and its onValueChange does
        // nothing, so the text cannot be edited. A null option_Value shows as empty. Since the
        // field is disabled, disabledBorderColor (appColor) is the border actually drawn.
        OptionsList.forEach { option ->

            CustomOutlinedTextField(
                value = option.option_Value ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                enabled = false,
                readOnly = true,
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor =  Color.DarkGray,
                    unfocusedBorderColor =  viewModel.appColor,
                    disabledBorderColor =  viewModel.appColor,
                    errorBorderColor =  viewModel.appColor,
                    cursorColor =  viewModel.appColor
                ), viewModel = viewModel
            )


        }
    }
}
