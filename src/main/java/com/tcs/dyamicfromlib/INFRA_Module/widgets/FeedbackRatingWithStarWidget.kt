/*
 * Renders a star-rating question from a dynamic form: it keeps the options that belong to this
 * question and whose dependency, if any, matches an earlier answer, then shows each one as a
 * tappable star with its text. The view model's formValues map supplies the initial selection and
 * receives each tap, keyed by the full question id. Local Compose state decides which star and
 * text are tinted with the app colour.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

@Composable
fun GetFeedbackRatingWithStarWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    var question_id = question.question_Id
    // Options are matched on the part after the first underscore, so "12_5" becomes "5" and
    // "a_b_c" becomes "b". Ids without an underscore are used whole, and a null id becomes "".
    if (question_id?.contains("_") == true) {
        question_id = question.question_Id?.split("_")?.get(1) ?: ""
    } else {
        question_id = question.question_Id ?: ""
    }

    // An option is kept when its question id matches and either it has no dependency or the answer
    // stored under dependantQuestionId has the same optionId.
    val optionValues = options.filter {
        it.question_Id == question_id
    }.filter {
        it.dependantQuestionId.isNullOrEmpty() ||
                (viewModel.formValues[it.dependantQuestionId] as? QuestionValueinfra)?.optionId== it.dependantOptionId
    }
    val labels = listOf("Below\naverage", "Average", "Good", "Very\nGood", "Excellent")
    val icons = listOf(Icons.Default.Star, Icons.Default.Star, Icons.Default.Star, Icons.Default.Star, Icons.Default.Star)
    // Restores a saved rating by parsing the stored optionId as an integer. A missing answer or a
    // non-numeric id gives 0, which highlights nothing unless some option id is "0".
    val initialRating = try {
        val q_value=(viewModel.formValues[question.question_Id] as? QuestionValueinfra)
        q_value?.optionId?.toInt() ?: 0}
    catch (e: Exception) {0}
    // remember has no keys, so initialRating is only used on first composition. Later changes to
    // formValues do not reset the highlighted star.
    var selectedRating by remember { mutableStateOf(initialRating) }
    var selectedLabel by remember { mutableStateOf("") }
    var selectedText by remember { mutableStateOf("") }  // Track selected text
    Column(modifier = Modifier.padding(10.dp)) {
        Row {
            getQuestionNameWidget(question, viewModel, Modifier)
            // The info icon appears only when is_Info is exactly "Y".
            if (question.is_Info == "Y")
                showInfo(question.info_Message ?: "", viewModel)
        }

        // FlowRow wraps the star columns onto further lines when they do not fit the width.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
            mainAxisAlignment = MainAxisAlignment.SpaceEvenly,
            crossAxisSpacing = 16.dp, // vertical spacing
            mainAxisSpacing = 8.dp   // horizontal spacing
        ) {

            // Every icon in the list is the same star, so the index only matters past the fifth
            // option, where the fallback gives the same star.
            optionValues.forEachIndexed { index, option ->
                val icon = icons.getOrNull(index) ?: Icons.Default.Star  // Use default if index is out of bounds
                // The comparison is numeric, so option ids "05" and "5" both match a rating of 5.
                val isSelected = option.option_Id?.toIntOrNull() == selectedRating
                Column(
                    modifier = Modifier
                        .clickable {
                            option.option_Id
                            // A click on an option whose id is not an integer returns early,
                            // leaving both the state and the form unchanged.
                            selectedRating = option.option_Id?.toIntOrNull() ?: return@clickable
                            selectedText = option.option_Value?:"" // Set the selected text
                            // The answer is stored under the full question_Id rather than the
                            // stripped id, which is the same key the initial rating is read from.
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    question.question_Id?:"",
                                    selectedText,
                                    selectedRating.toString(),
                                    question.input_Type?:""
                                )
                            )

                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "Star feedback",
                        modifier = Modifier.size(40.dp),
                        tint = if (isSelected) viewModel.appColor else Color.Unspecified
                    )
                    Spacer(modifier = Modifier.height(4.dp))  // Space between icon and text
                    Text(
                        text = option.option_Value ?:"",
                        color = if (isSelected) viewModel.appColor else Color.Unspecified,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
