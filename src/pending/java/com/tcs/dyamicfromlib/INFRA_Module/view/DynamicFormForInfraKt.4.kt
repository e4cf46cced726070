package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithSentimentsWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithStarWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindPercentageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

/**
 * This passes its arguments through unchanged, so layout and rating behaviour come from the
 * widget.
 */
@Composable
fun FeedbackRatingWithSentiments(
    question: Questions, options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    GetFeedbackRatingWithSentimentsWidget(question = question, options = options, viewModel = viewModel, listener = listener)
}
@Composable
fun FeedbackRatingWithStar(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    GetFeedbackRatingWithStarWidget(question = question, options = options, viewModel = viewModel, listener = listener)

}




@Composable
fun FindPercentageQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    // Only an orientation containing an uppercase "H" lays the question out in one row. A null
    // orientation, or one such as "h" or "V", stacks the name above the answer.
    val orientation = question.orientation?.contains("H") == true
    if (orientation) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights are matched exactly and case-sensitively. With "2H" the name takes 2 parts
            // to the answer's 1, with "H2" the split is 1:2, and any other value containing "H"
            // gives 1:1.
            getQuestionNameWidget(question, viewModel, Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f))
            GetFindPercentageQuestion(
                question = question,
                viewModel = viewModel,
                modifier = Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f),
            )
            // The info control appears only when is_Info is exactly "Y". A null info_Message is
            // passed on as an empty string.
            if (question.is_Info == "Y"){
                showInfo(question.info_Message ?: "",viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)
        ) {
            // In stacked mode the info control shares a row with the name, and the answer sits
            // below it with a 10dp gap.
            Row {
                getQuestionNameWidget(question = question,viewModel, modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(info_Message = question.info_Message ?: "", viewModel)
                }
            }
            GetFindPercentageQuestion(question = question, viewModel = viewModel, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

@Composable
fun FindQuestion(
    question: Questions,
    options: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
) {
    val orientation = question.orientation?.contains("H") == true
    if (orientation) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This uses the same weighting as FindPercentageQuestion: "2H" widens the name, "H2"
            // widens the answer, and anything else splits them evenly.
            getQuestionNameWidget(
                question = question,
                modifier = Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f),
                viewModel = viewModel
            )
            GetFindQuestion(
                question = question,
                options = options,
                listener = listener,
                viewModel = viewModel,
                modifier = Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )
            if (question.is_Info == "Y"){
                showInfo(question.info_Message ?: "",viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)
        ) {
            Row() {
                getQuestionNameWidget(question = question,viewModel, modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(info_Message = question.info_Message ?: "", viewModel)
                }
            }
            GetFindQuestion(
                question = question,
                options = options,
                listener = listener,
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}
