/*
 * Request body that Gson serializes with each key taken from its SerializedName, including a JSON
 * array built from SubmittedFormDataList.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

/**
 * Every property is val and non-null, so all six values, including the list, must be supplied when
 * the object is constructed.
 */
data class InfraTaggingDynamicFormSubmitRequest(
    @SerializedName("Module")
    val Module: String,
    @SerializedName("SchoolId")
    val SchoolId: String,
    @SerializedName("SessionId")
    val SessionId: String,
    @SerializedName("SubmittedFormDataList")
    val SubmittedFormDataList: List<SubmittedFormData>,
    @SerializedName("UserId")
    val UserId: String,
    @SerializedName("Version")
    val Version: String
)
