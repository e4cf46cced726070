/*
 * Decodes the photo file into a bitmap and, on success, clears the view model error, publishes the
 * bitmap and passes it to ProcessImage with the question's settings. It then hides the progress
 * indicator and deletes the file. If decoding yields null, it reports a load error to the listener
 * instead.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.MutableState

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import java.io.File

internal suspend fun decodeCapturedPhoto(
    photoFile: File,
    viewModel: DynamicFormViewModelInfra,
    capturedImage: MutableState<Bitmap?>,
    question: Questions,
    listener: FormListenerInfra,
    showProgressBar: MutableState<Boolean>
) =
        BitmapFactory.decodeFile(photoFile.absolutePath)?.let {
            viewModel.clearError()
            capturedImage.value = it
            // A null question id, input type or resolution is passed as an empty string; image
            // quality is passed unchanged.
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
            // The file is deleted only on a successful decode; after a failed decode it stays on
            // disk.
            photoFile.delete()
        } ?: run {
            // Handle null bitmap case
            listener.onError("Failed to load captured image")
            // The indicator is hidden on the failure path too.
            showProgressBar.value = false
        }
