package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.foundation.layout.Arrangement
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
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetConsentCheckboxWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetDownloadPdfQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestionWithSelectAllWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDatePickerWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

@Composable
fun CheckBoxDialogQuestionWithSelectAll(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    // An orientation containing "H" lays the question out in one row; "2H" / "H2" double the weight of the name / the widget.
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    // Both layouts share this modifier, so horizontal and vertical questions get the same 10 dp
    // spacing above and below.
    val mod = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp, bottom = 10.dp, end = 2.dp, start = 2.dp)
    // Any other value containing "H", such as "HH", is horizontal with equal weights that split
    // the space in halves. Lowercase "h" stays vertical.
    if (isHorizontal) {
        Row(
            modifier = mod,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // The match is exact and case-sensitive, and a null orientation gives false, so only
            // "2H" sets the name weight to 2.0f. With "2H" the name takes two thirds of the row
            // width left after the info icon, and the widget takes one third.
            getQuestionNameWidget(
                question, viewModel, Modifier.weight(
                    if (question.orientation.equals("2H", ignoreCase = false) == true) 2.0f else 1.0f
                )
            )

            getCheckBoxDialogQuestionWithSelectAllWidget(
                question,
                options,
                viewModel,
                listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false) == true) 2.0f else 1.0f)
            )

            // Placed after the weighted children, the info icon is measured first at its own
            // width. Only an exact "Y" shows it, and a null message shows as an empty string.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }
    } else {
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }

            }
            // The top padding keeps 10 dp between the name row and the widget stacked below it.
            getCheckBoxDialogQuestionWithSelectAllWidget(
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


/**
 * Unlike the other question composables, this one does not read orientation or is_Info and adds no
 * outer padding.
 */
@Composable
fun ConsentCheckbox(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra) {
    GetConsentCheckboxWidget(question, options, viewModel, listener)
}

/**
 * This follows the same layout rules as CheckBoxDialogQuestionWithSelectAll, with the date picker
 * as the widget.
 */
@Composable
fun DatePickerQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    // An orientation containing "H" lays the question out in one row; "2H" / "H2" double the weight of the name / the widget.
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    val mod = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp, bottom = 10.dp, end = 2.dp, start = 2.dp)
    if (isHorizontal) {
        Row(
            modifier = mod,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            getQuestionNameWidget(
                question, viewModel, Modifier.weight(
                    if (question.orientation.equals("2H", ignoreCase = false) == true) 2.0f else 1.0f
                )
            )

            getDatePickerWidget(
                question,
                viewModel,
                listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false) == true) 2.0f else 1.0f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }
    } else {
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }

            }
            getDatePickerWidget(
                question,
                viewModel,
                listener,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )

        }
    }

}


/**
 * Like ConsentCheckbox, this passes straight through without orientation layout.
 */
@Composable
fun DownloadPdfQuestions(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra) {
    GetDownloadPdfQuestionWidget(question, viewModel, listener)
}
