/*
 * Renders one form question as a Material3 slider whose integer stops can map to option labels,
 * and writes the current choice into the view model's form values. The question id is cut to its
 * second underscore segment to pick the matching options, which are then narrowed by answers
 * already stored for dependant questions. The slider range comes from the question's minimum and
 * maximum lengths, and the thumb shows the rounded position. A small bubble with the matching
 * option label is placed along the track using the measured slider width.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import kotlin.math.roundToInt

@Composable
@ExperimentalMaterial3Api
fun GetFeedbackRatingWithSeekBarWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    var selectedOption = ""
    // With an underscore only the second segment is kept, so "A_12_3" selects options whose
    // question_Id is "12"; without one the whole id is used.
    if (question?.question_Id?.contains("_") == true) {
        selectedOption = question.question_Id?.split("_")?.get(1) ?: ""
    } else {
        selectedOption = question?.question_Id ?: ""
    }
    val quserioOpotions = options.filter { it.question_Id == selectedOption }
    // Options are keyed by option_Id and later looked up by the rounded slider position as a
    // string, so only options whose ids read like "3" are ever shown; a later option with the same
    // id replaces an earlier one.
    val filteredTemp: MutableMap<String, Options> = mutableMapOf()
    for (question in quserioOpotions) {
        // An option tied to another question is kept only when that question's stored answer has
        // the option id the dependant option names.
        if (!question.dependantQuestionId.isNullOrEmpty()) {
            val value = viewModel.formValues.get(question.dependantQuestionId)
            if (value?.optionId == question.dependantOptionId) {
                // option_Id is asserted non-null here, so an option without an id throws.
                filteredTemp.put(question.option_Id!!, question)
            }
        } else {
            filteredTemp.put(question.option_Id!!, question)

        }
    }
    val minL = question?.minimum_Length
    val max_length = question?.maximum_Length

    // The starting position is the stored optionId parsed as a float, 0 when nothing is stored,
    // and the minimum length (or 0) when the stored id is not a number.
    var seekval = try {
        val data = viewModel.formValues.get(question?.question_Id)
        data?.optionId?.toFloat() ?: 0f
    } catch (e: java.lang.Exception) {
        if (!minL.isNullOrEmpty()) {
            minL.toFloat()
        }else
        0f
    }
    // remember keeps this only as the first value; later recompositions keep the dragged position
    // even if the stored answer changes.
    var sliderPosition by remember { mutableStateOf(seekval) }

    // Without lengths the range defaults to 0..10.
    val startVal by remember { mutableStateOf(if(!minL.isNullOrEmpty()) minL.toFloat() else 0f ) }
    val endVal by remember { mutableStateOf(if(!max_length.isNullOrEmpty()) max_length.toFloat() else 10f ) }


    // Holds the label of the option at the current rounded position, or empty when none matches.
    var startValinfo by remember {
        mutableStateOf(
            if (filteredTemp.size > 0) {
                filteredTemp.get(sliderPosition.roundToInt().toString())?.option_Value
                    ?: ""
            } else {
                ""
            }
        )
    }

    // Slider width in pixels, filled in after layout and 0 until then, which makes the first
    // bubble offset 0.
    var sliderWidth by remember { mutableStateOf(0) }
    // This runs in the composable body, so every recomposition writes the value again: the option
    // label when one matches, else the rounded position, with the rounded position always as
    // optionId; 3.4 stores "3".
    viewModel?.updateFormValue(
        QuestionValueinfra(
            question?.question_Id ?: "",
            if (filteredTemp.size > 0 && startValinfo.length > 0) startValinfo else sliderPosition.roundToInt().toString(),
            sliderPosition.roundToInt().toString(),
            question?.input_Type ?: ""
        )
    )
    Column(modifier = Modifier.padding(10.dp)) {

        Row {
            // Shows the question title, plus an info control when is_Info is "Y".
            getQuestionNameWidget(question, viewModel, Modifier)
            if (question?.is_Info == "Y") {
                showInfo(message = question?.info_Message ?: "", viewModel = viewModel)

            }
        }
        if (filteredTemp.size > 0) Spacer(modifier = Modifier.height(5.dp))
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "${startVal.roundToInt()}",color = viewModel.appColor,fontSize =14.sp)
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.weight(1f)) {
                // steps is the range minus one, so 0..10 gives 9 steps and 11 stops at every
                // integer; each drag updates the label and stores the value the same way as above.
                Slider(
                    value = sliderPosition, onValueChange = { senderPos: Float ->
                        sliderPosition = senderPos
                        startValinfo = filteredTemp.get(sliderPosition.roundToInt().toString())?.option_Value
                            ?: ""

                        viewModel?.updateFormValue(
                            QuestionValueinfra(
                                question?.question_Id ?: "",
                                if (filteredTemp.size > 0 && startValinfo.length > 0) startValinfo else sliderPosition.roundToInt()
                                    .toString(),
                                sliderPosition.roundToInt().toString(),
                                question?.input_Type ?: ""
                            )
                        )

                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            sliderWidth = coordinates.size.width
                        },
                    valueRange = startVal..endVal,
                    steps = (endVal - startVal - 1f).toInt(),
                    enabled = true,
                    thumb = {
                        Box(
                            modifier = Modifier
                                .size(30.dp)
                                .background(color = viewModel.appColor, shape = CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The thumb is a 30dp circle in the app colour showing the rounded
                            // position.
                            Text(
                                text = "${sliderPosition.roundToInt()}",
                                color = Color.Black,
                                fontSize = 14.sp
                            )
                        }
                    }
                )
                // The bubble appears only when an option label exists for the current stop.
                if (filteredTemp.isNotEmpty() && startValinfo.length > 0) {
                    val tickCount = (endVal - startVal).toInt()
                    // Integer pixel width per stop; for 500px over 0..10 this is 50px.
                    val stepWidth = sliderWidth / tickCount
                    val density = LocalDensity.current
                    val textMeasurer = rememberTextMeasurer()
                    val textLayoutResult = textMeasurer.measure(
                        text = AnnotatedString(startValinfo),
                        style = TextStyle(fontSize = 12.sp)
                    )
                    // Shift the label from the end of the track towards the current step
                    val textWidth = with(density) { textLayoutResult.size.width.toDp()}
                    // Distance from the right end of the track back to the current stop: at
                    // position 3 of 0..10 that is 7 stops, or 350px converted to dp.
                    val dpValue = with(density) { stepWidth.toDp() } * (endVal-sliderPosition.roundToInt()).toInt()
                    var startText = textWidth;
                    // At the start value the whole text width is added back, between the ends half
                    // of it, and at the last two stops none, so the bubble stays roughly over the
                    // thumb without running off the track.
                    if (sliderPosition.roundToInt() > startVal){
                        if (sliderPosition.roundToInt() >= endVal -1f) {
                            startText =0.dp
                        }else{
                            startText = textWidth / 2
                        }
                    }
                    // The bubble is first pushed to the right edge by wrapContentWidth(End), then
                    // moved left by the stop distance less the text correction and lifted 16dp
                    // above the track.
                    Box(
                        modifier = Modifier
                            .offset(
                                -(dpValue - (startText)), -16.dp,
                            )
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.End)
                            .background(viewModel.appColor, RoundedCornerShape(2.dp))
                            .padding(2.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "$startValinfo", // Value displayed above the thumb
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The maximum of the range is printed after the slider, matching the minimum printed
            // before it.
            Text(text = "${endVal.roundToInt()}",color = viewModel.appColor,fontSize =14.sp)
        }
    }
}
