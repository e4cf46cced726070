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
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDropdownWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getEditWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetEditAmountTextQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

/**
 * Renders a dropdown question with its label and an optional info icon. Only the dropdown widget
 * receives the form listener.
 */
@Composable
fun DropDownDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra
) {
    // Any orientation containing "H" (such as "H", "2H" or "H2") puts the label and dropdown side
    // by side. A null or other value stacks them instead.
    if (question.orientation?.contains("H") == true) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically

            ) {
            // With "2H" the label gets weight 2 against the dropdown's 1, so it takes two thirds
            // of the width left over. Otherwise the weight is 1.
            getQuestionNameWidget(question = question,
                viewModel = viewModel,
                modifier = if (question.orientation == "2H") Modifier.weight(2f) else Modifier.weight(
                    1f
                ))
            // "H2" is the mirror case and widens the dropdown to two thirds. A plain "H" splits
            // the width 1:1.
            getDropdownWidget(question = question, options = options,
                viewModel = viewModel,formListener=listener,
                modifier = if (question.orientation == "H2") Modifier.weight(2f)
                else Modifier.weight(1f))
            // Only the exact value "Y" shows the icon, and a null message is passed as "". The
            // icon has no weight, so it is measured first and the label and dropdown share the
            // remaining width.
            if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

                        ) {

            // The label and info icon share one row above the full-width dropdown.
            Row(modifier = Modifier) {
                getQuestionNameWidget(question = question,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
                }
            }
            getDropdownWidget(question = question, options = options,
                formListener=listener,
                viewModel = viewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )

        }
    }

}

@Composable
fun EditAmountTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    // Amount questions are always stacked vertically because orientation is never read here.
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        Row(modifier = Modifier) {
            getQuestionNameWidget(question = question,
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth())
            if (question.is_Info == "Y") {
                showInfo(message = question.info_Message ?: "", viewModel)
            }
        }
        GetEditAmountTextQuestionWidget(question = question,options, viewModel = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp))

    }

}

/**
 * Text-input version of DropDownDialogQuestion with the same layout rules. No form listener
 * reaches the edit widget.
 */
@Composable
fun EditTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    if (question.orientation?.contains("H") == true) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" widens the label to weight 2.
            getQuestionNameWidget(question = question,
                viewModel = viewModel,
                modifier = if (question.orientation == "2H") Modifier.weight(
                    2f
                ) else Modifier.weight(
                    1f
                ))
            // "H2" widens the input to weight 2.
            getEditWidget(question = question, options = options,
                viewModel = viewModel,
                modifier = if (question.orientation == "H2") Modifier.weight(2f)
                else Modifier.weight(1f))
            if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            Row(modifier = Modifier) {
                getQuestionNameWidget(question = question,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
                }
            }
            getEditWidget(question = question, options = options,
                viewModel = viewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp))

        }
    }

}
