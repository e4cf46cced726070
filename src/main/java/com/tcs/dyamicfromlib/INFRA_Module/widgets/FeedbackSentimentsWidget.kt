/*
 * Renders a rating question as a row of tappable sentiment faces, each labelled with its option
 * value. The options are narrowed to those belonging to this question, and any option that depends
 * on another answer is kept only if that answer, read from the view model's form values, matches.
 * The highlighted rating starts from the stored answer for this question. Each tap updates the
 * rating held in Compose state and writes a new answer back through updateFormValue.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SentimentDissatisfied
import androidx.compose.material.icons.filled.SentimentNeutral
import androidx.compose.material.icons.filled.SentimentSatisfied
import androidx.compose.material.icons.filled.SentimentVeryDissatisfied
import androidx.compose.material.icons.filled.SentimentVerySatisfied
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetFeedbackRatingWithSentimentsWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Options reference the part of the question id after the underscore, if there is one
    val sanitizedQuestionId = question.question_Id?.split("_")?.getOrNull(1) ?: question.question_Id ?: ""

    val filteredOptions = options
        .filter { it.question_Id == sanitizedQuestionId }
        .filter { option ->
            val dependantQuestionId = option.dependantQuestionId
            // An option that names a dependant question is kept only when that question's stored
            // value is a QuestionValueinfra whose optionId equals the option's dependantOptionId;
            // a missing or differently typed value hides the option.
            if (!dependantQuestionId.isNullOrEmpty()) {
                val dependentAnswer = viewModel.formValues[option.dependantQuestionId] as? QuestionValueinfra
                dependentAnswer?.optionId == option.dependantOptionId
            } else true
        }

    val labels = listOf("Below\naverage", "Average", "Good", "Very\nGood", "Excellent")
    // Faces are matched to the filtered options by position, so the first option gets the very
    // dissatisfied face; any option past the fifth falls back to the neutral face.
    val icons = listOf(
        Icons.Filled.SentimentVeryDissatisfied,
        Icons.Filled.SentimentDissatisfied,
        Icons.Filled.SentimentNeutral,
        Icons.Filled.SentimentSatisfied,
        Icons.Filled.SentimentVerySatisfied
    )

    // With no stored answer the rating starts at 0, and a non-numeric optionId such as "abc" makes
    // toInt throw, which is caught and also gives 0; then no option is highlighted unless one has
    // id "0".
    val parseInt = try {
        val dependantAnswer = viewModel.formValues[question.question_Id] as? QuestionValueinfra
        dependantAnswer?.optionId?.toInt()  ?: 0

    } catch (e: Exception) {
        0
    }
    // remember reads parseInt only on first composition, so a later change to the stored value
    // does not reset the highlight.
    val selectedRating = remember { mutableStateOf<Int>(parseInt) }
    val selectedOption = remember { mutableStateOf("") }
    val selectedValue = remember { mutableStateOf<String>("") }
    Column(modifier = Modifier.padding(10.dp)) {
        Row {
            getQuestionNameWidget(question, viewModel, Modifier)
            if(question.is_Info=="Y")
            {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            filteredOptions.forEachIndexed { index, option ->
                Column(modifier = Modifier.clickable {
                    // A tapped option whose id is not numeric ends the handler early, leaving the
                    // rating and the stored answer unchanged.
                    selectedRating.value = option.option_Id?.toIntOrNull() ?: return@clickable
                    selectedValue.value = option.option_Value ?: ""
                    // The answer is keyed by the full, unsanitized question id, the same key
                    // parseInt reads, so option id "3" is stored as optionId "3" and restores
                    // rating 3.
                    viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "",
                        selectedValue.value, selectedRating.value.toString(), question.input_Type ?: ""))
                }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = icons.getOrElse(index) { Icons.Filled.SentimentNeutral },
                        contentDescription = "Star feedback",
                        modifier = Modifier.size(40.dp),
                        tint = if (option.option_Id?.toIntOrNull() == selectedRating.value)
                            viewModel.appColor else Color.Gray
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = option.option_Value ?: "",
                        fontSize = 14.sp,
                        color = if (option.option_Id?.toIntOrNull() == selectedRating.value)
                            viewModel.appColor else Color.Gray
                    )
                }
            }
        }
    }
}
