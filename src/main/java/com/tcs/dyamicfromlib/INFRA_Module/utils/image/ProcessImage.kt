package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import android.graphics.Bitmap
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

/**
 * Takes a captured or picked image as the question's answer: its Base64 (see
 * encodeImageBitmapToBase64) is stored in the form and handed to the listener.
 */
fun ProcessImage(
    bitmap: Bitmap,
    questionId: String,
    inputType: String,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    val base64 = encodeImageBitmapToBase64(bitmap)
    viewModel.updateFormValue(QuestionValueinfra(questionId, base64, base64, inputType))
    listener.onImageSelected(base64, questionId)
}
