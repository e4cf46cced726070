/*
 * Carries five strings that Gson serializes under the JSON keys given by each SerializedName
 * annotation.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

/**
 * Each field is non-null and must be supplied when built.
 */
data class GetDynamicFormInfraQuestionWorkingStatusRequest(
    @SerializedName("Module")
    val Module: String,
    @SerializedName("SchoolId")
    val SchoolId: String,
    @SerializedName("SessionId")
    val SessionId: String,
    @SerializedName("UserId")
    val UserId: String,
    @SerializedName("Version")
    val Version: String
)
