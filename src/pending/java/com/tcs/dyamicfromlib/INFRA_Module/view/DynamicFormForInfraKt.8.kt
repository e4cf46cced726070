package com.tcs.dyamicfromlib.INFRA_Module.view

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVerifyMobileNoQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVideoCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetWebviewUrlQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Renders a mobile number verification question with its name,
 * optional info and the verification widget
 */
@Composable
fun VerifyMobileNoQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val modifierText = Modifier.fillMaxWidth()

    Column(
        modifier = modifierText.padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            getQuestionNameWidget(question, viewModel, modifierText)
            // The info icon is shown only for the exact flag "Y". A null message is shown as
            // empty.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message.orEmpty(), viewModel)
            }
        }
        GetVerifyMobileNoQuestion(question, viewModel, listener, modifierText.padding(top = 10.dp))
    }
}

@Composable
fun VideoCaptureWithCameraXQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra)
{
    GetVideoCaptureWithCameraXQuestionWidget(question, viewModel, listener)
}


@Composable
fun WebviewUrlQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra)
{
    GetWebviewUrlQuestionWidget(question, viewModel, listener)
}


@Throws(ParseException::class)
fun addYearsToDate(dateString: String, years: Int): Date {
    // The pattern uses the default locale. A string that does not match the pattern throws
    // ParseException.
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    val date = sdf.parse(dateString)
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar clamps the day, so 29/02/2020 plus 1 year gives 28/02/2021.
    calendar.add(Calendar.YEAR, years)
    return calendar.time
}
fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}



fun clearAllChild(
    viewModel: DynamicFormViewModelInfra,
    questionId: String,
    DisEnable: Boolean? = null
) {
    // Find child questions
    val childQuestions = viewModel.questions.filter {
        // A dependentId lists parents separated by "||", each as "parentId-optionId". For example,
        // "12-3||15-7" is a child of both 12 and 15. Only the text before the first "-" is
        // compared.
        if (it.value?.dependentId?.contains("||") == true) {
            it.value?.dependentId?.split("||")?.any { dependentId ->
                dependentId.contains("-") && dependentId.split("-")[0] == questionId
            } ?: false
        } else if (it.value?.dependentId?.contains("-") == true) {
            // A single "parentId-optionId" entry matches on its parentId part. With no "-", the
            // whole dependentId must equal questionId.
            it.value?.dependentId?.split("-")?.get(0) == questionId
        } else {
            it.value?.dependentId == questionId
        }
    }

    // Clear each child question and its nested children recursively
    childQuestions.forEachIndexed { index, q ->

        if (q.value?.input_Type == "Search")
        {
            // Options loaded for a Search child are dropped so they are not shown for the new
            // parent answer.
            viewModel.optionsList.removeIf { opt -> opt.question_Id == q.value?.question_Id }
        }
        if (q.value?.input_Type == "Edit")
        {

            val childlist = viewModel.optionsList.filter { it.question_Id == q.value?.question_Id ?: "" }

            childlist.forEach { opt ->

                val hassame =viewModel.optionsList.any { opt3 -> opt3.option_Id == opt.option_Id }

            }
            viewModel.updateFormValue(QuestionValueinfra(
                q.value?.question_Id ?: "",
                "",
                "",
                "",

                ))
        }


        if (q.value?.input_Type == "DynamicButton")
        {
            // Collect dependents tagged "<id>-dynamic" before this button's entries are removed,
            // so their values can still be reset.
            val childquestion = viewModel.dynamicButtonChildQuestions.filter{option->

                if (option.value?.dependentId?.contains("${q.value?.question_Id}-dynamic")=== true) true else false
            }
            viewModel.dynamicButtonChildQuestions.removeIf { opt -> opt.value?.question_Id == q.value?.question_Id }
            childquestion.forEach { opt->
                viewModel.updateFormValue(QuestionValueinfra(
                    opt.value?.question_Id ?: "",
                    "",
                    "",
                    opt.value?.input_Type ?: "",

                    ))
            }
        }

        if (q.value?.input_Type == "Image") {
            // Reset unless the parent is a checkbox or the value is a URL
            val checkboxq = viewModel.questions.filter { option ->
                if (option.value?.question_Id?.equals(questionId) == true)
                    true else false
            }
            // This holds the parent's input type, or "" when the parent is not in the list. Image
            // children of a checkbox parent keep their value, and so do image values that are
            // URLs.
            var inputType = if (checkboxq.isNullOrEmpty()) "" else checkboxq.get(0).value?.input_Type ?: ""
            if (inputType.lowercase(Locale.getDefault()) == "checkbox") {
                // skip
            } else if (!isUrl(viewModel.formValues[q.value?.question_Id]?.value ?: "")) {
                viewModel.updateFormValue(QuestionValueinfra(
                    q.value?.question_Id ?: "",
                    "",
                    "",
                    "",

                    ))
            }

        }

       else if (q.value?.input_Type == "TextValue") {
            // TextValue questions keep their value
        } else if(q.value?.input_Type != "DownloadPdf") {
            // All other types except DownloadPdf have their value blanked.
            viewModel.updateFormValue(QuestionValueinfra(
                q.value?.question_Id ?: "",
                "",
                "",
                "",

                ))
            if (DisEnable===true)
            {
                val index = viewModel.questions.indexOfFirst { it.value?.question_Id == q.value?.question_Id }
                // q was taken from viewModel.questions, so its index is always found here.
                viewModel.questions[index].value?.IS_Disabled="N"
            }
            
        }

        // This clears grandchildren depth-first. DisEnable is not passed down, so only direct
        // children are set back to enabled.
        clearAllChild(viewModel, childQuestions[index].value?.question_Id ?: " ")
    }
}
