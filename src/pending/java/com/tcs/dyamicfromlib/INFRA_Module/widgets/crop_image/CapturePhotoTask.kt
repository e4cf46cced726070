/*
 * Runs the capture pipeline as a suspend call. It shows the progress indicator, then hands the
 * bitmap to processCapturedImage on the IO dispatcher. Any exception is reported through
 * reportProcessError on Main. The finally block then deletes the photo file on Main.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun capturePhotoTask(
    showProgressBar: MutableState<Boolean>,
    onImageProcessed: Bitmap?,
    viewModel: DynamicFormViewModelInfra,
    capturedImage: MutableState<Bitmap?>,
    question: Questions,
    listener: FormListenerInfra,
    photoFile: File
) {
    // This is set before the IO switch; processCapturedImage and reportProcessError are the calls
    // that clear it.
    showProgressBar.value = true



    try {
        // Process image in the background
        withContext(Dispatchers.IO) {
            processCapturedImage(
                onImageProcessed,
                viewModel,
                capturedImage,
                question,
                listener,
                showProgressBar,
                photoFile
            )
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportProcessError(listener, showProgressBar)
        }
    } finally {
        withContext(Dispatchers.Main) {
            // This runs after both success and failure. On success processCapturedImage has
            // already deleted the file, so this delete returns false.
            deletePhotoFile(photoFile)
        }

    }

}
