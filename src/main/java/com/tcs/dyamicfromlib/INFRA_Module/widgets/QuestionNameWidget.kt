/*
 * Shows a question's label, and shows nothing when question_Name is null. A question whose
 * IS_Mandatory is exactly "Y" gets a red asterisk after its name. Any other value shows the plain
 * name. Both cases use question.fontSize as sp, or 14.sp when it is null.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun getQuestionNameWidget(question: Questions,viewModel: DynamicFormViewModelInfra,modifier: Modifier) {
    question.question_Name?.let { questionName ->
        if (question.IS_Mandatory == "Y") {

            // The result is the name, a space, then " *" in red at the label's size, so "Depth"
            // shows as "Depth  *" with two spaces before the asterisk.
            val annotateString = buildAnnotatedString {
                append(questionName)
                append(" ")
                withStyle(style = SpanStyle(color = Color.Red, fontSize = question.fontSize?.let { it.toFloat().sp } ?: 14.sp)) {
                    append(" *")
                }
            }


            Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {


                Text(
                    text = annotateString,
                    fontSize = question.fontSize?.let { it.toFloat().sp } ?: 14.sp,
                    modifier = modifier
                )


            }


        } else {


            // Any value other than "Y", including null or "y", counts as optional.
            Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = questionName,
                    fontSize = question.fontSize?.let { it.toFloat().sp } ?: 14.sp,
                    modifier = modifier
                )

            }
        }
    }
}
