/*
 * Holds one subject's exam result as Gson reads it; the JSON "Percentage" value is stored in
 * marks.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

data class SubjectWiseMarks(
    @SerializedName("ExamID") val exam_ID: String,
    @SerializedName("ExamName") val exam_Name: String,
    @SerializedName("Percentage") val marks: Float,
    @SerializedName("SubjectId") val subjectId: String,
)
