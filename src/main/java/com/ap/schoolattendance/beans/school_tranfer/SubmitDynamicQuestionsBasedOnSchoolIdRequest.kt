package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

// ------------------------------------------------------------------
// Submit Dynamic Questions
// ------------------------------------------------------------------

data class SubmitDynamicQuestionsBasedOnSchoolIdRequest(
    @SerializedName("Module") val module: String,
    @SerializedName("SchoolId") val schoolId: String,
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("SubmitDynamicQuestionList") val submitDynamicQuestionList: List<SubmitDynamicQuestion>,
    @SerializedName("UserId") val userId: String,
    @SerializedName("Version") val version: String
)
