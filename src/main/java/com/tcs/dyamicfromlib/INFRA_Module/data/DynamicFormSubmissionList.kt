package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * What a validated form hands to FormListenerInfra.onSuccess: the answers of the visible questions
 * and those of the DynamicButton groups' sections.
 */
data class DynamicFormSubmissionList(
    val submissionList: List<QuestionValueinfra>,
    val dynamicWidgetSubmissionList: List<DynamicWidgetQuestionValue> = emptyList()
)
