/*
 * Handles a captured bitmap. It keeps the bitmap in Compose state for display, clears the view
 * model's error, passes it to ProcessImage with this question's id and input type, and then hides
 * the camera.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import androidx.compose.runtime.MutableState

class CapturedImageHandler(
    private var capturedImage: MutableState<Bitmap?>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra,
    private val showCamera: MutableState<Boolean>
) : (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        // A null bitmap is ignored: no state changes, and the camera stays shown.
        it?.let { bmp ->
            capturedImage.value = bmp
            viewModel.clearError()
            ProcessImage(
                bmp,
                question.question_Id ?: "",
                question.input_Type ?: "",
                listener,
                viewModel
            )
            showCamera.value = false
        }
    }
}
