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
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetSearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextValueInRowQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextViewQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getRadioGroupQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

@Composable
fun RadioGroupQuestion(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    // Any orientation containing "H" ("H", "2H", "H2") puts the name and the radio group on one
    // row. A null orientation or one without "H" stacks them in a column. The match is
    // case-sensitive.
    if (question.orientation?.contains("H") == true) {

        /*Question and Textbox in 1 row*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With "2H" the name gets weight 2 against the widget's 1, so it takes two thirds of
            // the width left over. With "H2" the split is reversed, and a plain "H" splits it
            // evenly.
            question.getQuestionNameWidget(
                viewModel, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )
            getRadioGroupQuestionWidget(
                question, options, viewModel, listener, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            // The info element has no weight, so the Row measures it first and the two weighted
            // children share the remaining width. It shows only when is_Info is exactly "Y", and a
            // null message is passed as an empty string.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }

    } else {

        /*Question and Textbox in 2 rows*/

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
            ) {
                question.getQuestionNameWidget(
                    viewModel, modifier =
                    Modifier
                        .fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // In column mode the widget sits below the name row with a 10dp gap.
            getRadioGroupQuestionWidget(
                question,
                options,
                viewModel,
                listener,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }
}

@Composable
fun SearchQuestion(question: Questions, options: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    // Same orientation rule as RadioGroupQuestion: an "H" anywhere means one row, otherwise a
    // column.
    if (question.orientation?.contains("H") == true) {

        /*Question and Textbox in 1 row*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" gives the name two thirds of the weighted width, "H2" gives the search widget
            // two thirds, and "H" splits it evenly.
            question.getQuestionNameWidget(
                viewModel, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )
            GetSearchQuestion(
                question, options, listener, viewModel, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }

    } else {

        /*Question and Textbox in 2 rows*/

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
            ) {
                question.getQuestionNameWidget(
                    viewModel, modifier =
                    Modifier
                        .fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            GetSearchQuestion(
                question,
                options,
                listener,
                viewModel,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }
}


/*get Text value in Row var
* */
@Composable
fun TextValueInRowQuestion(question: Questions, viewModel: DynamicFormViewModelInfra) {
    GetTextValueInRowQuestionWidget(question, viewModel)
}


/*get Text View value in Row var
* */
@Composable
fun TextViewQuestion(question: Questions) {
    GetTextViewQuestionWidget(question)
}
