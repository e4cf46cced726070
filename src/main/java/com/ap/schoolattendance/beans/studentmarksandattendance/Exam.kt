/*
 * Exam entry that Gson reads from the ExamId and ExamName JSON keys.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance

import com.google.gson.annotations.SerializedName

data class Exam(
    @SerializedName("ExamId")
    val examId: String?,
    @SerializedName("ExamName")
    val examName: String?
)
