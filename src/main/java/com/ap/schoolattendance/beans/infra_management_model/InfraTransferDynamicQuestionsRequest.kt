/*
 * Request body of five read-only strings that Gson writes under keys matching each SerializedName
 * annotation.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

/**
 * Holds the same five keys as InfraTaggingDynamicQuestionRequest but with val properties, so its
 * values are fixed at construction.
 */
data class InfraTransferDynamicQuestionsRequest(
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
