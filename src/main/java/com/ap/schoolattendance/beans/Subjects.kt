/*
 * Gson model for one subject's result. The id, name and marks are strings, while grade, highest
 * marks, total marks and attendance default to null when missing.
 */
package com.ap.schoolattendance.beans

import com.google.gson.annotations.SerializedName

data class Subjects(
    @SerializedName("SubjectId") val subject_ID: String,
    @SerializedName("SubjectName") val subject_Name: String,
    @SerializedName("Marks") val marks: String,
    @SerializedName("Grade") val grade: String? = null,
    @SerializedName("HighestMarks") val highest_Marks: String? = null,
    @SerializedName("TotalMarks") val totalMarks: String? = null,
    @SerializedName("IsAttended") val isAttended: String? = null,
    )
