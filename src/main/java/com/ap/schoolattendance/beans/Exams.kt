/*
 * Gson model for one exam entry. Its values are strings, and the completed and attended flags are
 * null when the JSON omits them.
 */
package com.ap.schoolattendance.beans

import com.google.gson.annotations.SerializedName

data class Exams(
    @SerializedName("ExamID") val examID: String,
    @SerializedName("ExamName") val examName: String,
    @SerializedName("Percentage") val percentage: String,
    @SerializedName("IsCompleted") val isCompleted: String? = null,
    @SerializedName("IsAttended") val isAttended: String? = null,

    )
