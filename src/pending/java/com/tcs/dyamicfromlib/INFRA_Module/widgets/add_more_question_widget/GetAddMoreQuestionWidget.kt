/*
 * Shows a form row with a question label and an add icon that works as a counter. Each tap finds
 * this question's entry in the view model's question list by id and reads its stored value as a
 * count. If the count has reached the stored maximum, the tap reports an error through the
 * listener and changes nothing. Otherwise the count goes up by one, the list slot gets a new copy
 * of the question, the form value is updated through updateFormValue, and the device vibrates
 * briefly.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.add_more_question_widget

import android.content.ContentValues.TAG
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.Verhoeff
import com.tcs.dyamicfromlib.toTextUnit

@Composable
fun GetAddMoreQuestionWidget(viewModel: DynamicFormViewModelInfra, question: Questions, option: List<Options>, listener:
FormListenerInfra){
    val context = LocalContext.current
    var addCount by remember { mutableStateOf(0) }
    val vibrator = context.getSystemService(Vibrator::class.java)

    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top){
        // The weight(1f) label fills the spare width, so the icon stays at the row's end; a null
        // name shows as empty text and a null font size falls back to 14sp.
        Text(text = question.question_Name ?: "",
            modifier = Modifier
                .weight(1f),
            color = Color.Black,
            fontSize = question.fontSize?.toTextUnit() ?: 14.sp,
            style = TextStyle(fontWeight = FontWeight.Normal),
            textAlign = TextAlign.Start)

        // The icon is tinted with the view model's app colour, and the whole increment happens in
        // its click handler.
        Icon(
            imageVector = Icons.Default.AddCircle,
            contentDescription = "Add More",
            modifier = Modifier
                .clickable {
                    // The count is read from the view model's stored state for this question id,
                    // not from the question parameter, so a value written by an earlier tap is
                    // what gets incremented.
                    val index = viewModel.questions.indexOfFirst { it.value?.question_Id == question.question_Id }
                    val maxValue = question.maximum_Value
                    val questionItem = viewModel.questions[index]?.value

                    Log.d(TAG, "GetAddMoreQuestionWidget: Maximum_Value=$maxValue, Current_Value=${questionItem?.value}")

                    try {
                        // A null, empty or non-numeric stored value counts as 0: "" gives 0, "abc"
                        // gives 0 and "3" gives 3.
                        val currentValue = if (!viewModel.questions[index]?.value?.value.isNullOrEmpty()) viewModel.questions[index]?.value?.value?.toIntOrNull() ?: 0 else 0
                        Log.d(TAG, "GetAddMoreQuestionWidget: "+currentValue)
                        // A missing or non-numeric maximum gives null, so no limit applies. With
                        // maximum "5", a stored "5" gives the error and stays unchanged, while a
                        // stored "4" becomes "5".
                        val maxValueInt = viewModel.questions[index]?.value?.maximum_Value?.toIntOrNull()

                        // Stop when the current value is already at or above the maximum value
                        if (maxValueInt != null && currentValue >= maxValueInt) {
                            listener.onError("You cannot add values more than $maxValueInt")
                            return@clickable
                        }

                        // Proceed if the value is valid
                        val newValue = (currentValue + 1).toString()
                        Log.d(TAG, "GetAddMoreQuestionWidget: "+newValue)

                        // A non-null is_Visible is kept, even if it is empty; only a null value
                        // becomes "Y".
                        val yesString = question.is_Visible ?: if (question.is_Visible.isNullOrEmpty()) "Y" else question.is_Visible
                        // newValue is always a number string and never blank, so an empty or null
                        // IS_Disabled always becomes "Y"; any other value is kept.
                        val disableYesString = if (question.IS_Disabled.isNullOrEmpty()) {
                            if (newValue.trim().isEmpty()) {
                                "N"
                            } else {
                                "Y"
                            }
                        } else {
                            question.IS_Disabled ?: "Y"
                        }

                        // The copy is built from the question parameter, with the new value, the
                        // flags above and a cleared error message.
                        val updatedQuestion = question.copy(value = newValue, is_Visible = yesString, IS_Disabled = disableYesString, errorMessage = "")
                        // A new state object replaces the list slot, so the next tap and any
                        // reader of this list see the incremented question.
                        viewModel.questions[index] = mutableStateOf(updatedQuestion)
                        Log.d(TAG, "UpdateGetAddMoreQuestionWidget: ${viewModel.questions[index].value}")
                        val questionid = viewModel.questions[index].value?.question_Id ?: ""
                        val questiontypw = viewModel.questions[index].value?.input_Type ?: ""
                        // The new count is sent as both the name and the value of the form entry,
                        // under the question's id and input type.
                        viewModel.updateFormValue(QuestionValueinfra(id = questionid ?: "", name = newValue,value = newValue, input_type = questiontypw))

                        Log.d(TAG, "GetAddMoreQuestionWidget1: ${Gson().toJson(updatedQuestion)}")
                        Log.d(TAG, "GetAddMoreQuestionWidget2: ${Gson().toJson(question)}")
                        Log.d(TAG, "GetAddMoreQuestionWidget2: ${Gson().toJson(viewModel.questions[index].value)}")

                        // The 200 ms one-shot vibration at default amplitude runs only after the
                        // update has gone through.
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))

                    } catch (e: Exception) {
                        // Any exception is logged and shown to the listener as a generic format
                        // error instead of crashing the click handler.
                        Log.e(TAG, "Error incrementing value: ${e.message}", e)
                        listener.onError("Invalid value or maximum value format")
                    }

                },
            tint = viewModel.appColor
        )


    }
}
