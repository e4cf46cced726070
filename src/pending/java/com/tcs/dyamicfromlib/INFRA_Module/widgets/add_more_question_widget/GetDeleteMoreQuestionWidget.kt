/*
 * Draws a form row that pairs a bold question label with a delete icon, and a tap on the icon
 * undoes one added batch of questions. The tap takes the counter question's id from the front of
 * this question's batch id. It lowers that counter's value by one, both in the view model's
 * question list and in the form values, and then calls deleteQuestionBunch with the full batch id.
 * A counter that is already zero or not an integer stops the tap with an error, and nothing is
 * removed. Exceptions thrown along the way are logged and reported to the listener as a format
 * error.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.add_more_question_widget

import android.os.Vibrator
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.tcs.dyamicfromlib.INFRA_Module.view.deleteQuestionBunch
import com.tcs.dyamicfromlib.toTextUnit

@Composable
fun GetDeleteMoreQuestionWidget(viewModel: DynamicFormViewModelInfra, question: Questions, option: List<Options>, listener: FormListenerInfra) {

    var context = LocalContext.current
    var open1 = remember { mutableStateOf(0) }
    val vibrator = context.getSystemService(Vibrator::class.java)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes all width left over after the icon through weight(1f). It falls back to
        // an empty string when the name is null, and to 14sp when no font size is given.
        Text(
            text = question.question_Name ?: "",
            modifier = Modifier
                .weight(1f),
            color = Color.Black,
            fontSize = question.fontSize?.toTextUnit() ?: 14.sp,
            textAlign = TextAlign.Start,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )

        // The whole decrement-then-delete sequence runs inside this click handler, so nothing
        // changes until the icon is tapped. With a null batch id the lookup key becomes an empty
        // string, and the handler still reaches deleteQuestionBunch with that null id.
        Icon(
            Icons.Filled.DeleteSweep,
            contentDescription = "Delete More", modifier = Modifier.clickable {

                // The counter question's id is the part of the batch id before the first "-"
                var deleteID = question.batchId?.substringBefore("-") ?: ""

                android.util.Log.d(
                    "ContentValues",
                    "GetDeleteMoreQuestionWidget: Extracted questionId=$deleteID"
                )

                android.util.Log.d(
                    "ContentValues",
                    "GetDeleteMoreQuestionWidget: BatchId=${question.batchId}, Current_Value=${question.value}"
                )

                // Each iteration recomputes questionIndex as the first position whose question id
                // equals deleteID. When several rows share that id, every write below lands on
                // that first position, not on the row being visited.
                try {
                    // Find and update the row value
                    viewModel.questions.forEachIndexed { index, questionState ->
                        val questionIndex =
                            viewModel.questions.indexOfFirst { it.value?.question_Id == deleteID }
                        if (questionState.value?.question_Id == deleteID) {
                            android.util.Log.d(
                                "ContentValues",
                                "GetDeleteMoreQuestionWidget: ${questionState.value?.value}"
                            )
                            // A missing value or one that is not an integer, such as "abc", is
                            // read as 0 and falls into the error branch below.
                            var currentValue: Int =
                                questionState.value?.value?.toIntOrNull() ?: 0

                            // For example, a counter holding "3" becomes "2" here, and "1" becomes
                            // "0". A counter already at "0" cannot go lower, so it takes the else
                            // branch.
                            if (currentValue > 0) {
                                currentValue -= 1
                                var newValue = currentValue.toString()

                                android.util.Log.d(
                                    "ContentValues",
                                    "UpdateDeleteCount: $newValue"
                                )

                                // The copy keeps a non-empty IS_Disabled as it is. Otherwise the
                                // string of an Int is never blank, so the fallback always becomes
                                // "Y". A missing is_Visible also becomes "Y", and batchId is
                                // cleared on the counter row.
                                val updated = questionState.value?.let { it ->
                                    it.copy(
                                        IS_Disabled = questionState.value?.IS_Disabled?.takeIf { it -> it.isNotEmpty() }
                                            ?: (if (newValue.trim().isEmpty()) "N" else "Y"),
                                        is_Visible = questionState.value?.is_Visible
                                            ?: "Y",
                                        value = newValue,
                                        batchId = ""
                                    )
                                }

                                // Assigning a new state object at that position lets Compose
                                // observers of the list see the change. The form values are then
                                // updated from the same updated copy, and the third field reads
                                // the value back from the slot just replaced, so it matches the
                                // second.
                                viewModel.questions[questionIndex] = mutableStateOf(updated)

                                //Update in Model Res
                                viewModel.updateFormValue(
                                    QuestionValueinfra(
                                        updated?.question_Id ?: "",
                                        updated?.value ?: "",
                                        viewModel.questions[questionIndex].value?.value
                                            ?: "",
                                        viewModel.questions[questionIndex].value?.input_Type
                                            ?: ""
                                    )
                                )

                                android.util.Log.d(
                                    "ContentValues",
                                    "DeleteGetAddMoreQuestionWidget: Updated questions=${
                                        Gson().toJson(
                                            updated
                                        )
                                    }"
                                )
                                android.util.Log.d(
                                    "ContentValues",
                                    "DeleteGetAddMoreQuestionWidget: Updated questions=${
                                        Gson().toJson(
                                            viewModel.questions[questionIndex].value
                                        )
                                    }"
                                )
                                android.util.Log.d(
                                    "ContentValues",
                                    "DeleteGetAddMoreQuestionWidget: Updated questions=${
                                        Gson().toJson(
                                            questionState.value
                                        )
                                    }"
                                )
                            } else {
                                // The listener gets an error message instead of a decrement.
                                listener.onError("Value cannot be decremented below 0")
                                // Returning from the click lambda here also skips
                                // deleteQuestionBunch, so the batch stays on screen when the
                                // counter is at zero.
                                return@clickable
                            }
                        }
                    }

                    // This call is reached only after the loop finishes without hitting the zero
                    // case, including when no row matched deleteID and no counter was changed.
                    deleteQuestionBunch(viewModel, question.batchId)


                } catch (e: Exception) {
                    // Any exception from the loop or from deleteQuestionBunch lands here and is
                    // logged with its stack trace.
                    android.util.Log.e(
                        "ContentValues",
                        "Error decrementing value: ${e.message}",
                        e
                    )
                    // Every caught exception is reported to the listener with this one message,
                    // whatever its cause.
                    listener.onError("Invalid value format")
                }
            },
            tint = viewModel.appColor
        )
    }
}
