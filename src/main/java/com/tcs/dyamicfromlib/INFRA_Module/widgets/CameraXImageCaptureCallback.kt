/*
 * Adapts the CameraX in-memory capture callback to two plain lambdas. A captured frame becomes a
 * Bitmap and goes to onImageCaptured, and a failure becomes a message string for onFailure.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.imageProxyToBitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

class CameraXImageCaptureCallback(
    private val onImageCaptured: (Bitmap) -> Unit,
    private val onFailure: (String) -> Unit
) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {
        val bitmap = imageProxyToBitmap(image)
        onImageCaptured(bitmap)
        // The proxy is closed only after it has been converted and the bitmap has been handed on.
        image.close()
    }

    override fun onError(exception: ImageCaptureException) {
        // If the exception has no message, a fixed text is used, so onFailure never receives null.
        onFailure(exception.message ?: "Image capture failed")
    }
}
