/*
 * Copies the PDF behind a user-selected URI into a timestamped file in the app's cache directory,
 * then stores that URI string as both original and updated value of the question's form answer.
 * The view model's error is cleared before the update. No dispatcher switch is made here, so the
 * copy and the flag reset run on the caller's dispatcher.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

suspend fun processSafPdf(
    context: Context,
    uri: Uri,
    showProgressLoading: Ref.ObjectRef<MutableState<Boolean>>,
    viewModel: DynamicFormViewModelInfra,
    question: Questions
) {
    try {
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream == null) {
            // The content resolver could not open the selected PDF
            Log.e("ContentValues", "InputStream is null for SAF PDF URI: $uri")
        } else {
            inputStream.use { input ->
                val tempFile = File(context.cacheDir, "selected_document_${System.currentTimeMillis()}.pdf")
                // The whole stream is copied, but the form value keeps the URI, not this cache
                // file path.
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }

                viewModel.clearError()
                // A null question id or input type is stored as an empty string.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question_Id = question.question_Id ?: "",
                        original_value = uri.toString(),
                        updated_value = uri.toString(),
                        input_type = question.input_Type ?: "",
                        errorMessageFromAPI = ""
                    ))
            }
        }
    } catch (e: IOException) {
        Log.e("ContentValues", "Error processing SAF PDF URI: ${e.message}")
    }

    // Reached after success, a null stream or a caught IOException; any other exception skips this
    // reset.
    showProgressLoading.element.value = false
}
