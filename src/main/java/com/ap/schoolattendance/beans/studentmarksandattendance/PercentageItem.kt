/*
 * One row of the percentage response, with year and exam IDs and names plus the percentage, total
 * marks and secured marks.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

/**
 * Numeric values arrive as strings, so callers must parse them before doing arithmetic.
 */
data class PercentageItem(
    @SerializedName("YearId")
    val yearId: String?,
    @SerializedName("YearName")
    val yearName: String?,
    @SerializedName("ExamId")
    val examId: String?,
    @SerializedName("ExamName")
    val examName: String?,
    @SerializedName("Percentage")
    val percentage: String?,
    @SerializedName("ToatlMarks")
    val totalMarks: String?,
    @SerializedName("MarksSecured")
    val marksSecured: String?
)
