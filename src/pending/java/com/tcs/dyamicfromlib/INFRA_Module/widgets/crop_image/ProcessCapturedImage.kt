/*
 * Handles an already decoded bitmap. A non-null bitmap clears the view model error, is shown
 * through capturedImage and goes to ProcessImage with the question's settings. Then the progress
 * indicator is hidden and the photo file deleted. A null bitmap reports a load error.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import java.io.File

internal suspend fun processCapturedImage(
    bitmap: Bitmap?,
    viewModel: DynamicFormViewModelInfra,
    capturedImage: MutableState<Bitmap?>,
    question: Questions,
    listener: FormListenerInfra,
    showProgressBar: MutableState<Boolean>,
    photoFile: File
) =
        bitmap?.let {
            viewModel.clearError()
            capturedImage.value = it
            // A null question id, input type or resolution falls back to an empty string.
            ProcessImage(
                imageBitmap = it,
                questionId = question.question_Id ?: "",
                actionID = question.input_Type ?: "",
                listener = listener,
                viewModel,

                question.imageWidthResolution
                    ?: "",
                question.imageHeightResolution
                    ?: "",
                question.imageQuality
            )
            showProgressBar.value = false
            // Deleting here means the delete in capturePhotoTask's finally block later finds no
            // file.
            photoFile.delete()
        } ?: run {
            // A null bitmap leaves the file for capturePhotoTask's finally block to remove.
            listener.onError("Failed to load captured image")
            showProgressBar.value = false
        }
