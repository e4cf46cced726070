package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.DownloadFile
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileName
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileSize
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetPdfQuestionsWidget(
    question: Questions, viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    val context = LocalContext.current

    // Maximum file size in MB, 2 when not configured
    val maxFileSize = question.maximum_Value?.toIntOrNull() ?: 2

    //File Picker launcher
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // Runs only when a file was picked. A cancelled picker returns null and leaves the
            // stored value as it was.
            val fileSize = getFileSize(context, uri)
            // fileSize is compared in bytes, so the MB limit is scaled by 1024 * 1024. For
            // example, the default of 2 allows up to 2,097,152 bytes.
            if (fileSize > maxFileSize * 1024 * 1024) {
                // An oversized file is only reported, and any file already stored for this
                // question stays selected.
                listener.onError("File size exceeds the limit of ${maxFileSize}MB")
            } else {

                // The URI string is stored as the value the widget reads back below. A missing
                // question_Id is stored under the empty key.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        uri.toString(), // Store the URI of the selected file
                        uri.toString(), // Store the URI of the selected file
                        question.input_Type ?: ""
                    )
                )

            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                getQuestionNameWidget(
                    question,
                    viewModel = viewModel,
                    Modifier
                )
                // The info icon appears only when is_Info is exactly "Y".
                if (question.is_Info == "Y") {
                    showInfo(
                        question.info_Message ?: "",
                        viewModel = viewModel
                    )
                }
            }
        }
        // Check if there is a file URI saved in the ViewModel

        val fileUriFromViewModel = (viewModel.formValues[question.question_Id]?.value)


        // Show the picker buttons with the selected file, or only the "Add File" button when nothing is selected
        if (!fileUriFromViewModel.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    Box(modifier = Modifier.align(Alignment.End)) {
                        // The "application/pdf" MIME type limits the system picker to PDF files.
                        IconButton(onClick = {
                            launcher.launch("application/pdf")
                        }) { Text("Add File") }// Button to upload the file


                        // Opens the same picker as "Add File", so picking again replaces the
                        // stored URI.
                        IconButton(
                            onClick = {
                                launcher.launch("application/pdf")
                            },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(start = 10.dp, top = 10.dp)
                        ) { Text("Upload File") }
                    }

                    // Use the URL itself, or resolve the file name of a local file URI
                    val fileNameFromViewModel =
                        if (isUrl(fileUriFromViewModel)) fileUriFromViewModel else {

                            // The file name is looked up only when the parsed URI has a path.
                            // Otherwise the name is null.
                            fileUriFromViewModel.let {
                                val parsedUri = Uri.parse(it)
                                if (parsedUri.path != null) {
                                    getFileName(context, parsedUri)
                                } else {
                                    null
                                }
                            }

                        }

                    // Display file name or download button based on whether the URI is a local file or URL
                    // If fileNameFromViewModel is not null and isUrl is true, show download button
                    if (!fileNameFromViewModel.isNullOrEmpty() && isUrl(fileNameFromViewModel)) {
                        // A stored URL gets a download control labelled with the hint. A local
                        // file URI only shows its resolved name.
                        DownloadFile(
                            fileNameFromViewModel,
                            "Pdf",
                            question.hint ?: ""
                        )
                    } else {
                        Text("File: $fileNameFromViewModel")
                    }


                }

            }
        } else {
            // Shown when nothing is stored for this question or the stored value is empty.
            Box(modifier = Modifier.align(Alignment.End)) {
                IconButton(onClick = {
                    launcher.launch("application/pdf")
                }) { Text("Add File") } // Button to upload the file

            }
        }
    }

}
