/*
 * Request body with only user, session, version and module fields, each written under its
 * capitalized key, with null values left out.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

data class GetYearsSubjExamsReq(
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("SessionId")
    val sessionId: String?,
    @SerializedName("Version")
    val version: String?,
    @SerializedName("Module")
    val module: String?
)
