/*
 * Loads the first page of a scanned document from a content URI and passes the decoded bitmap to
 * ProcessImage, along with the question's id, input type, resolution and quality settings. The
 * suspend function raises the shared progress flag and records the URI before it switches to the
 * IO dispatcher. It then opens, decodes and processes the image on that dispatcher, so it must be
 * called from a coroutine.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadScanImage(
    showProgressLoading: Ref.ObjectRef<MutableState<Boolean>>,
    scanImageUri: MutableState<Uri?>,
    firstPageUri: Uri,
    context: Context,
    viewModel: DynamicFormViewModelInfra,
    question: Questions,
    listener: FormListenerInfra
) {
    showProgressLoading.element.value = true
    // The URI is stored before decoding, so it stays set even when the image cannot be read or
    // decoded.
    scanImageUri.value = firstPageUri
    withContext(Dispatchers.IO) {
        try {
            val inputStream = context.contentResolver.openInputStream(firstPageUri)
            // A null stream is only logged and clears the flag, so nothing is processed.
            if (inputStream != null) {
                inputStream.use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap == null) {
                        Log.e("ContentValues", "Could not decode first page URI: $firstPageUri")
                        showProgressLoading.element.value = false
                        // Leaves only the use block, so the stream is still closed and
                        // ProcessImage is skipped.
                        return@use
                    }
                    Log.d(
                        "ContentValues",
                        "GetScanImageCaptureQuestionWidget: $firstPageUri"
                    )
                    Log.d(
                        "ContentValues",
                        "GetScanImageCaptureQuestionWidget: ${bitmap.asImageBitmap()}"
                    )
                    // Clears any earlier error on the view model before the new image is
                    // processed.
                    viewModel.clearError()
                    // A null question id, input type, height or width becomes an empty string,
                    // while imageQuality is passed through with no default.
                    ProcessImage(
                        bitmap =  bitmap,
                        questionId =(question.question_Id ?: "").toString(),
                        viewModel=viewModel, formListener=listener,
                        inputType = question.input_Type ?:"",
                        imageResolution =question.imageHeightResolution
                            ?: "",
                        imageqauity = question.imageQuality,
                        width =question.imageWidthResolution ?:""
                    )
                    showProgressLoading.element.value = false
                }
            } else {
                Log.e("ContentValues", "InputStream is null for first page URI: $firstPageUri")
                showProgressLoading.element.value = false
            }
        } catch (e: IOException) {
            // Only IOException is caught here, and its message is logged before the flag is
            // cleared.
            Log.e(
                "ContentValues",
                "InputStream is null for first page URI: ${e.message}"
            )
            // Each handled outcome (success, null stream, undecodable image or IOException) ends by clearing the
            // progress flag.
            showProgressLoading.element.value = false
        }
    }
}
