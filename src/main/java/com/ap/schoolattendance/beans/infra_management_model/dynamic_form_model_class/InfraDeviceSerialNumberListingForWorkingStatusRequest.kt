/*
 * Gson request body of seven strings (brand, infra, module, school, session, user and version),
 * each serialized under a key matching its property name.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so each key is always present when sent.
 */
data class InfraDeviceSerialNumberListingForWorkingStatusRequest(
    @SerializedName("BrandId")
    val BrandId: String,
    @SerializedName("InfraId")
    val InfraId: String,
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
