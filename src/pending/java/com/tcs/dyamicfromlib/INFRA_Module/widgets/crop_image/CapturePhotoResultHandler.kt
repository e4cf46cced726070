/*
 * Shows a progress flag, then processes a captured photo on the IO dispatcher. Ordinary exceptions
 * are reported through the failure reporter on Main. In every outcome, the photo file is deleted
 * on Main afterward. Throwables that are not Exceptions are held until that deletion finishes,
 * then rethrown.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun handleCapturedPhoto(
    showProgressBar: MutableState<Boolean>,
    photoFile: File,
    viewModel: DynamicFormViewModelInfra,
    capturedImage: MutableState<Any?>,
    question: Questions,
    listener: FormListenerInfra
) {
    showProgressBar.value = true

    // Throwables that are not Exceptions are rethrown once the photo file has been deleted
    var throwable: Throwable? = null

    try {
        // Processing runs on the IO dispatcher, and the caller resumes on its own context once it
        // finishes.
        withContext(Dispatchers.IO) {
            processCapturedImage(
                photoFile,
                viewModel,
                capturedImage,
                question,
                listener,
                showProgressBar
            )
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportImageProcessingFailure(listener, showProgressBar)
        }
    } catch (t: Throwable) {
        throwable = t
    } finally {
        // NonCancellable lets the deletion run even when the surrounding coroutine has already
        // been cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            deleteCapturedPhoto(photoFile)
        }
    }

    if (throwable != null) {
        throw throwable
    }
}
