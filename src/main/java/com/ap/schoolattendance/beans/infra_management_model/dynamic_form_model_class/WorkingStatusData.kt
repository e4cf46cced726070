/*
 * Gson model pairing a question id with its answer value, both as strings.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

data class WorkingStatusData(
    @SerializedName("QuestionId")
    val QuestionId: String,
    @SerializedName("Value")
    val Value: String
)
