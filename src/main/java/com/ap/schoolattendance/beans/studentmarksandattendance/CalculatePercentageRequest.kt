/*
 * Request body that Gson serializes with capitalized keys, carrying user, session, version and
 * module fields plus the chosen year and exam.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson leaves null fields out of the JSON by default.
 */
data class CalculatePercentageRequest(
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("SessionId")
    val sessionId: String?,
    @SerializedName("Version")
    val version: String?,
    @SerializedName("Module")
    val module: String?,
    @SerializedName("YearId")
    val yearId: String?,
    @SerializedName("ExamId")
    val examId: String?
)
