package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

/**
 * Request model for deleting an account detail.
 */
data class DeleteAccountDetailsRequest(
    @SerializedName("UserId") val userId: String,
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("SchoolId") val schoolId: String,
    @SerializedName("Version") val version: String,
    @SerializedName("Module") val module: String,
    @SerializedName("Id") val id: String // ID of the account detail to delete
)
