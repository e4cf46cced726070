/*
 * Draws a question's name as a bold label, using fontColor when it is non-empty and black
 * otherwise. A red asterisk is added when IS_Mandatory is exactly "Y". Nothing is drawn when
 * question_Name is null.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.toComposeColor

@Composable
fun GetTextViewQuestionWidget(question : Questions){

    val colorr = Color.Black
   // A null or empty fontColor skips toComposeColor and keeps black.
   val colr = if (question.fontColor?.isNotEmpty() == true){
        question.fontColor.toComposeColor()
    } else colorr
    question.question_Name?.let {
        if (question.IS_Mandatory == "Y"){
            // The name and the space keep the label style, and only the pushed span covering " *"
            // is red. That gives two spaces before the asterisk: the name "Age" shows as "Age  *".
            // pop() closes the red span before the builder is converted. When fontSize is missing,
            // both the label and the asterisk use 14.sp.
            val annotatedStrings = AnnotatedString.Builder().apply {
                append(it)
                append(" ")
                pushStyle(
                    SpanStyle(
                        fontSize = question.fontSize?.toInt()?.sp ?: 14.sp,
                        color = Color.Red
                    )
                )
                append(" *")
                pop()
            }.toAnnotatedString()
            Text(
                text = annotatedStrings,
                modifier = Modifier.padding(vertical = 5.dp),
                fontSize = question.fontSize?.toInt()?.sp ?: 14.sp,
                style = TextStyle(
                    color = colr,
                    fontWeight = FontWeight.Bold,
                )
            )
        }else{
            Text(
                text = it,
                modifier = Modifier.padding(vertical = 5.dp),
                fontSize = question.fontSize?.toInt()?.sp ?: 14.sp,
                style = TextStyle(
                    color = colr,
                    fontWeight = FontWeight.Bold,
                )
            )

        }
    }

}
