package com.tcs.dyamicfromlib.INFRA_Module.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTextvalueWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTimeWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadImageWithLocationQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadPdfWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import g4.r_2
import i1.f_2
import i2.j_2

@Composable
fun TextvalueQuestion(question: Questions, viewModel: DynamicFormViewModelInfra) {
    val orientation = question.orientation
    // A null orientation falls back to the vertical layout. Orientation is only checked against
    // "H" here; the exact match rule is a contains check.
    val isHorizontal = if (orientation != null) orientation.contains("H", false) else false

    if (isHorizontal) {
        Row(
            modifier = j_2.b
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            horizontalArrangement = f_2.a,
            verticalAlignment = r_2.j
        ) {
            // "2H" widens the question name, "H2" widens the answer
            val questionWeight = if (question.orientation.equals("2H", false)) 2f else 1f
            // Weights divide the row by ratio. With 1f and 1f, the name and the answer each get
            // half. With 2f and 1f, one side gets two thirds and the other one third.
            val answerWeight = if (question.orientation.equals("H2", false)) 2f else 1f

            getQuestionNameWidget(
                question,
                viewModel,
                j_2.b.weight(questionWeight)
            )
            getTextvalueWidget(
                question,
                viewModel,
                j_2.b.weight(answerWeight)
            )
            // Only the exact value "Y" shows the info entry. Null, "y" or any other value hides
            // it.
            if (question.is_Info == "Y") {
                // A missing message is passed as an empty string, so showInfo always gets a
                // non-null value.
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = j_2.b
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalArrangement = f_2.c,
            horizontalAlignment = r_2.n
        ) {
            // In the vertical layout, the info entry stays beside the name instead of below the
            // answer.
            Row(
                horizontalArrangement = f_2.a,
                verticalAlignment = r_2.i
            ) {
                getQuestionNameWidget(question, viewModel, j_2.b.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // The answer goes under the name row, with a 10dp top gap.
            getTextvalueWidget(question, viewModel, j_2.b.fillMaxWidth().padding(top = 10.dp))
        }
    }
}


@Composable
fun TimePickerQuestion(
    questions: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val orientation = questions.orientation
    val isHorizontal = if (orientation != null) orientation.contains("H", false) else false

    if (isHorizontal) {
        Row(
            modifier = j_2.b
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            horizontalArrangement = f_2.a,
            verticalAlignment = r_2.j
        ) {
            // "2H" widens the question name, "H2" widens the answer
            val questionWeight = if (questions.orientation.equals("2H", false)) 2f else 1f
            // The same weight rule as in TextvalueQuestion applies here.
            val answerWeight = if (questions.orientation.equals("H2", false)) 2f else 1f
            getQuestionNameWidget(
                questions,
                viewModel,
                j_2.b.weight(questionWeight)
            )
            getTimeWidget(
                questions,
                viewModel,
                listener,
                j_2.b.weight(answerWeight)
            )
            if (questions.is_Info == "Y") {
                showInfo(questions.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = j_2.b
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalArrangement = f_2.c,
            horizontalAlignment = r_2.n
        ) {
            Row(
                horizontalArrangement = f_2.a,
                verticalAlignment = r_2.i
            ) {
                getQuestionNameWidget(questions, viewModel, j_2.b.fillMaxWidth())
                if (questions.is_Info == "Y") {
                    showInfo(questions.info_Message ?: "", viewModel)
                }
            }
            getTimeWidget(questions, viewModel, listener, j_2.b.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

@Composable
fun UploadImageQuestion(
    questions: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // This function never reads orientation or is_Info. All layout is left to the widget.
    GetUploadImageWithLocationQuestionWidget(questions, viewModel, listener)
}

@Composable
fun UploadPdf(
    questions: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // As with the image upload, the widget owns the whole layout.
    GetUploadPdfWidget(questions, viewModel, listener)
}
