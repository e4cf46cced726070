/*
 * Wraps a whole donated-components reply: a status code and message, an IsSubmitted flag kept as a
 * String, and the decoded rows.
 */
package com.ap.schoolattendance.beans.school_donate_components

import com.google.gson.annotations.SerializedName

data class DonatedComponentsResponse(
    @SerializedName("ResponseCode")
    val responseCode: String,
    @SerializedName("ResponseMessage")
    val responseMessage: String,
    @SerializedName("IsSubmitted")
    val isSubmitted: String,
    @SerializedName("DonatedComponents")
    val donatedComponents: List<DonatedComponents>
)
