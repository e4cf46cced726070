/*
 * Holds one academic year's id and name, both nullable, as Gson reads them.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

data class Year(
    @SerializedName("YearId") val yearId: String?,
    @SerializedName("YearName") val yearName: String?,
)
