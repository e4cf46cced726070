/*
 * Renders one form question as a full-width padded column with its name, an optional info hint,
 * and a PDF download entry that appears only when the view model holds a URL-shaped answer for
 * this question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.DownloadFile
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetDownloadPdfQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier) {
                getQuestionNameWidget(question, viewModel, Modifier)
                // The match is exact and case-sensitive, so "y" or a null flag shows no info.
                if (question.is_Info.equals("Y")) {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
        }
        // isNullOrEmpty covers both a question with no entry in formValues and one with an empty
        // value, so nothing below renders in either case.
        if (!viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()
        ) {
            Column(
                modifier = Modifier,
            ) {
                val url = viewModel.formValues[question.question_Id]?.value ?: ""
                // Only a non-empty URL value offers a download
                if (isUrl(url)) {
                    if (url.isNotEmpty()) {
                        // A null hint is passed as an empty string.
                        DownloadFile(url, "DownloadPdf", question.hint ?: "")
                    }
                }
            }
        }
    }

}
