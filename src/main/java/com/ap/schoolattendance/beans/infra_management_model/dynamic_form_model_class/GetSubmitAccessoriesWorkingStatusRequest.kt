/*
 * Adds a WorkingStatusData list to the eight identifying strings, so Gson serializes the answers
 * as a nested JSON array under the WorkingStatusData key.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

/**
 * The identifying fields match GetInfraAccessoriesWorkingStatusDynamicQuestionRequest key for key.
 */
data class GetSubmitAccessoriesWorkingStatusRequest(
    @SerializedName("BrandId")
    val BrandId: String,
    @SerializedName("InfraId")
    val InfraId: String,
    @SerializedName("Module")
    val Module: String,
    @SerializedName("SchoolId")
    val SchoolId: String,
    @SerializedName("SerialNumId")
    val SerialNumId: String,
    @SerializedName("SessionId")
    val SessionId: String,
    @SerializedName("UserId")
    val UserId: String,
    @SerializedName("Version")
    val Version: String,
    @SerializedName("WorkingStatusData")
    val WorkingStatusData: List<WorkingStatusData>
)
