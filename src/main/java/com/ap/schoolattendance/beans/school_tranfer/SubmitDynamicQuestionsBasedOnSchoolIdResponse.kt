/*
 * Holds the ResponseCode and ResponseMessage strings that Gson reads from a JSON reply.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

data class SubmitDynamicQuestionsBasedOnSchoolIdResponse(
    @SerializedName("ResponseCode") val responseCode: String,
    @SerializedName("ResponseMessage") val responseMessage: String
)
