/*
 * Renders a PDF question in a dynamic form, letting the user pick a file through the system
 * content picker and keeping the chosen URI string in the view model's form values under the
 * question id. Picking writes the value and clears the error, and the recomposition that follows
 * reads formValues again to choose the layout. With no value it shows only a pick button. With a
 * value it shows a re-pick button, the file name and, for values that isUrl rejects, an upload
 * button that hands the URI to the listener.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Upload
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileName
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetUploadPdfWidget(question: Questions, viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra) {
    // The GetContent result is null when the user cancels the picker, and then the stored value is
    // left untouched.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {

            // The URI string goes into both value and optionId; a missing question id or input
            // type is stored as an empty string.
            viewModel.updateFormValue(
                QuestionValueinfra(
                    questionId = question.question_Id ?: "",
                    value = uri.toString(),
                    optionId = uri.toString(),
                    inputType =  question.input_Type ?: ""

                )
            )
            // Clears the error only after a successful pick, so a cancelled picker leaves any
            // shown error in place.
            viewModel.clearError()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier) {
                // The info icon is added only when is_Info is exactly "Y".
                getQuestionNameWidget(question, viewModel, Modifier)
                if(question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
        }

        // The second test alone decides the branch, since isNotEmpty() == true fails for null too;
        // an empty string falls through to the plain pick button.
        if (viewModel.formValues[question.question_Id]?.value != null && viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        IconButton(onClick = {
                            launcher.launch("application/pdf")
                        },
                        ) {



                        }



                        // Tapping the file icon opens the picker again, and a new pick replaces
                        // the stored value.
                        IconButton(onClick = { launcher.launch("application/pdf")},
                            modifier =  Modifier.align(Alignment.TopCenter)
                                .padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)){
                            val selectedValue = viewModel.formValues[question.question_Id]?.value.orEmpty()
                            // Values that isUrl accepts get one tint and the "Select PDF"
                            // description, while other values get a second tint and "Selected
                            // PDF".
                            if (isUrl(selectedValue))
                            {
                                Icon(
                                    imageVector = Icons.Filled.PictureAsPdf,
                                    contentDescription = "Select PDF",
                                    modifier = Modifier.size(25.dp),
                                    tint =  Color(0xFF346B34)
                                )

                            }
                            else
                            {
                                Icon(
                                    imageVector = Icons.Filled.PictureAsPdf,
                                    contentDescription = "Selected PDF",
                                    modifier = Modifier.size(25.dp),

                                    tint = Color(0xFFFF5722)
                                )
                            }



                        }
                    }

                    // For a value that isUrl rejects and is non-empty, the text shows the name
                    // from getFileName. That name is null when the parsed URI has no path, and the
                    // text then reads "File: null". A value that isUrl accepts is shown unchanged.
                    val selectedValue = viewModel.formValues[question.question_Id]?.value.orEmpty()
                    // A local file shows its display name, a remote URL is shown as it is
                    val fileName = if (!isUrl(selectedValue)) {
                        if (viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true) {
                            val uri = Uri.parse(viewModel.formValues[question.question_Id]?.value ?: "")
                            if (uri.path != null) getFileName(LocalContext.current, uri) else null
                        } else viewModel.formValues[question.question_Id]?.value.orEmpty()
                    } else viewModel.formValues[question.question_Id]?.value.orEmpty()
                    Text(
                        text = "File: $fileName",
                    )
                }

                // The upload button appears only for values that isUrl rejects, such as a content
                // URI from the picker.
                if (!isUrl(viewModel.formValues[question.question_Id]?.value.orEmpty())) {
                    IconButton(onClick = {
                        viewModel.formValues[question.question_Id]?.value?.let {
                            val uri = Uri.parse(it)
                            // The widget uploads nothing itself and passes the parsed URI and
                            // question id to the listener; a null question id is sent as an empty
                            // string.
                            listener.onPdfSelected(uri, question.question_Id ?: "")
                        }
                    },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Upload,
                            contentDescription = "Upload PDF",
                            modifier = Modifier.size(30.dp),
                            tint = viewModel.appColor
                        )
                    }
                }
            }

        } else {
            // With no stored value, only the centred pick button is shown, tinted with the view
            // model's appColor.
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                IconButton(onClick = {
                    launcher.launch("application/pdf")
                },
                ) {
                    Icon(
                        imageVector = Icons.Filled.PictureAsPdf,
                        contentDescription = "Select PDF",
                        modifier = Modifier.size(30.dp),
                        tint = viewModel.appColor
                    )



                }
            }
        }

    }


}
