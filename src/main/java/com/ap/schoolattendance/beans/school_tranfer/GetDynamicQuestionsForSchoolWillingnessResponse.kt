/*
 * Holds a decoded dynamic-questions reply, with Gson filling the option list, question list,
 * response code and message from the matching capitalized JSON keys.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

data class GetDynamicQuestionsForSchoolWillingnessResponse(
    @SerializedName("OptionsList") val optionsList: List<Options>,
    @SerializedName("QuestionsList") val questionsList: List<Questions>,
    @SerializedName("ResponseCode") val responseCode: String,
    @SerializedName("ResponseMessage") val responseMessage: String
)
