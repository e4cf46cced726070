package com.tcs.dyamicfromlib.INFRA_Module.view

import android.net.Uri

import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

private val imageRelay = ThreadLocal<Boolean>()

interface FormListenerInfra {
    fun onConfirmStatus(questionId: String, value: QuestionValueinfra)
    fun onMobileNumberConfirmStatus(questionId: String, value: QuestionValueinfra)
    fun onQRBarCodeConfirmStatus(questionId: String, value: QuestionValueinfra) {}
    fun onError(errorString: String)
    fun onSuccess(submissionData: DynamicFormSubmissionList)
    fun onSearch(schoolId: String, questionId: String, infraType: String)
    fun onFind(assessmentId: String, questionList: List<Questions>, questionId: String, dependentParentQuestionID: String)
    /**
     * The image arrives as a Base64 string. locationData defaults to null so callers may omit it;
     * implementations cannot redeclare that default. A listener that takes no location implements
     * the two-argument form, which this one hands the image on to.
     */
    fun onImageSelected(base64String: String, questionId: String, locationData: String? = null) = onImageSelected(base64String, questionId)

    fun onImageSelected(base64String: String, questionId: String) {
        if (imageRelay.get() == true) return
        imageRelay.set(true)
        try { onImageSelected(base64String, questionId, null) } finally { imageRelay.set(false) }
    }

    /**
     * PDFs are passed as a Uri rather than encoded like images.
     */
    fun onPdfSelected(uri: Uri, questionId: String)

}
