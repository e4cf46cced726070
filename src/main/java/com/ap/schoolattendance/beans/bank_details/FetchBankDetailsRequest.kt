/*
 * Gson-serialized body of the bank-details fetch request, with each JSON key set by
 * SerializedName.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads also generates a five-argument constructor for Java callers, which leaves
 * EstimationId empty.
 */
data class FetchBankDetailsRequest @JvmOverloads constructor(
    @SerializedName("UserId") val userId: String,
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("SchoolId") val schoolId: String,
    @SerializedName("Version") val version: String,
    @SerializedName("Module") val module: String,
    @SerializedName("EstimationId") val estimationId: String = ""
)
