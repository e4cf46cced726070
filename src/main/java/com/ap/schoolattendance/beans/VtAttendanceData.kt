/*
 * Gson model that reads the Fields array as a list of FieldsData name/value pairs.
 */
package com.ap.schoolattendance.beans

import com.google.gson.annotations.SerializedName

data class VtAttendanceData(
    @SerializedName("Fields") val fieldsArray: ArrayList<FieldsData>
)
