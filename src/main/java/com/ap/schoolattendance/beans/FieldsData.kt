/*
 * Gson model for one name/value string pair, as used by VtAttendanceData.
 */
package com.ap.schoolattendance.beans

import com.google.gson.annotations.SerializedName

data class FieldsData(
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: String
)
