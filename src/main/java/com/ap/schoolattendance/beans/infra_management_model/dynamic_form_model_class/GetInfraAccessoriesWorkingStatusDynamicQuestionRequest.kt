/*
 * Adds BrandId, InfraId and SerialNumId to the same five strings, and Gson serializes all eight
 * under the keys in the annotations.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

/**
 * Field order sets the constructor order for positional calls.
 */
data class GetInfraAccessoriesWorkingStatusDynamicQuestionRequest(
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
    val Version: String
)
