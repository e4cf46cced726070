/*
 * Camera-error callback that fits anywhere a (String) -> Unit is expected. It reports the message
 * to the form listener with a "Camera error:" prefix and then hides the camera.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.runtime.MutableState

class CaptureErrorHandler(
    private val listener: FormListenerInfra,
    private val showCamera: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        listener.onError("Camera error: $it")
        showCamera.value = false
    }
}
