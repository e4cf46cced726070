/*
 * Reports an image processing failure to the form listener and hides the progress indicator.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.runtime.MutableState

import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

internal fun reportProcessError(
    listener: FormListenerInfra,
    showProgressBar: MutableState<Boolean>
) {
    listener.onError("Failed to process image")
    // This runs after the listener callback, so the indicator is hidden even when an error is
    // reported.
    showProgressBar.value = false
}
