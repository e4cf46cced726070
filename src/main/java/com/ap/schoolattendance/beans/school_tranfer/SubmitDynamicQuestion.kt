/*
 * Pairs a question id with a value under the keys QuestionId and Value, unlike the Question_Id key
 * in Questions.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

data class SubmitDynamicQuestion (
	@SerializedName("QuestionId") val questionId : String,
	@SerializedName("Value") val value : String
)
