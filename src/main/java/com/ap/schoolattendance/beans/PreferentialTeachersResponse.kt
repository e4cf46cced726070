/*
 * Gson model of a response envelope that holds a code, a message and the list read from the
 * GetPrefDetailsForDEO key.
 */
package com.ap.schoolattendance.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreferentialTeachersResponse(
    @Expose @SerializedName("ResponseCode") val responseCode: String,
    @Expose @SerializedName("ResponseMessage") val responseMessage: String,
    @Expose @SerializedName("GetPrefDetailsForDEO") val teachersList: List<DataItems>
)
