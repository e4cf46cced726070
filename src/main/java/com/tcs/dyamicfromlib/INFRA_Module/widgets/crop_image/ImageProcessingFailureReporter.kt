/*
 * Tells the form listener that image processing failed, with a fixed message, and hides the
 * progress indicator.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

internal fun reportImageProcessingFailure(
    listener: FormListenerInfra,
    showProgressBar: MutableState<Boolean>
) {
    listener.onError("Failed to process image")
    showProgressBar.value = false
}
