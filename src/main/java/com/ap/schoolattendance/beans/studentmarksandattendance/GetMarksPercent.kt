/*
 * Gson response model that pairs a response code and message with an optional list of
 * PercentageItem rows.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

data class GetMarksPercent(
    @SerializedName("ResponseCode")
    val responseCode: String?,
    @SerializedName("ResponseMessage")
    val responseMessage: String?,
    @SerializedName("Percentages")
    val percentages: List<PercentageItem>?
)
