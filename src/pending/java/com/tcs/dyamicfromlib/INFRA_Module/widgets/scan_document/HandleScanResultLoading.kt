package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the scanned PDF into the cache directory and records its content URI as the question's
 * value. Every exit path turns the loading flag off again.
 */
suspend fun handleScanResultLoading(
    showProgressLoading: Ref.ObjectRef<MutableState<Boolean>>,
    context: Context,
    pdfResult: GmsDocumentScanningResult.Pdf,
    viewModel: DynamicFormViewModelInfra,
    question: Questions
) {
    // Set before the switch to IO so the indicator shows for the whole copy.
    showProgressLoading.element.value = true

    withContext(Dispatchers.IO) {
        try {
            // Open input stream from the PDF URI
            val inputStream = context.contentResolver.openInputStream(pdfResult.uri)

            if (inputStream == null) {
                // The content resolver could not open the scanned PDF
                Log.e("ContentValues", "InputStream is null for PDF URI: ${pdfResult.uri}")
                // The return below leaves only the withContext block, so the flag must be cleared
                // here or it stays on.
                withContext(Dispatchers.Main) { showProgressLoading.element.value = false }
                return@withContext
            }

            inputStream.use { input ->
                // Create a temporary file in the app's cache directory
                val tempFile = File(context.cacheDir, "scanned_document_${System.currentTimeMillis()}.pdf")

                // Write the PDF to the temporary file
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }

                // Log the path of the temporary file where the PDF is saved
                Log.d("ContentValues", "PDF saved to: ${tempFile.absolutePath}")
                Log.d("ContentValues", "PDF saved to: ${pdfResult.uri.path}")

                // Store the scanned PDF URI as the question's form value
                viewModel.clearError()
                // Both values are the scanner's URI string, not the cache copy's path. A null
                // question id or input type becomes "".
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question_Id = question.question_Id ?: "",
                        original_value = pdfResult.uri.toString(),
                        updated_value = pdfResult.uri.toString(),
                        input_type = question.input_Type ?: "",
                        errorMessageFromAPI = ""
                    ))

                withContext(Dispatchers.Main) { showProgressLoading.element.value = false }
            }
        } catch (e: IOException) {
            Log.e("ContentValues", "Error processing PDF URI: ${e.message}")
            withContext(Dispatchers.Main) { showProgressLoading.element.value = false }
        }
    }
}
