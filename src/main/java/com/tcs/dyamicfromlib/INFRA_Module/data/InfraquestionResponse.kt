package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * The form's JSON as DynamicFormViewModelInfra reads it: the questions, their options and the
 * answers already given to DynamicButton groups.
 */
data class InfraquestionResponse(
    @SerializedName("QuestionsList") val questionsList: List<Questions> = emptyList(),
    @SerializedName("OptionsList") val optionsList: List<Options>? = null,
    @SerializedName("dynamicWidgetSubmissionList") val dynamicWidgetSubmissionList: List<DynamicWidgetQuestionValue>? = null
)
