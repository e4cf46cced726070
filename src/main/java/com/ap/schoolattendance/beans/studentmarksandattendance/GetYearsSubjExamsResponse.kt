/*
 * Gson fills this response with a code, a message, and nullable Year and Exam lists; an absent key
 * leaves its list null.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

data class GetYearsSubjExamsResponse(
    @SerializedName("ResponseCode")
    val responseCode: String?,
    @SerializedName("ResponseMessage")
    val responseMessage: String?,
    @SerializedName("Years")
    val years: List<Year>?,
    @SerializedName("Exams")
    val exams: List<Exam>?
)
