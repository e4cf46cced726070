/*
 * Request body of five strings serialized by Gson under the keys named in each SerializedName
 * annotation.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they may be reassigned before the request is serialized.
 */
data class InfraTaggingDynamicQuestionRequest(

    @SerializedName("Module")
    var Module: String,
    @SerializedName("SchoolId")
    var SchoolId: String,
    @SerializedName("SessionId")
    var SessionId: String,
    @SerializedName("UserId")
    var UserId: String,
    @SerializedName("Version")
    var Version: String
)
