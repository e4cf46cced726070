/*
 * Carries the five string fields of a dynamic-questions request, which Gson writes under the
 * capitalized JSON keys named in each SerializedName.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

data class GetDynamicQuestionsForSchoolWillingnessRequest(
    @SerializedName("Module") val module: String,
    @SerializedName("SchoolId") val schoolId: String,
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("UserId") val userId: String,
    @SerializedName("Version") val version: String
)
