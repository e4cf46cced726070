/*
 * Gson reads the reply's code and message, and turns each element of the JSON QuestionsList array
 * into a ScheduledMeetingDate in datesList.
 */
package com.ap.schoolattendance.beans.smc

import com.google.gson.annotations.SerializedName

data class ScheduledSMCMeetingDatesResponse(

    @SerializedName("ResponseCode")
    val responseCode: String,

    @SerializedName("ResponseMessage")
    val responseMessage: String,

    @SerializedName("QuestionsList")
    val datesList: List<ScheduledMeetingDate>
)
