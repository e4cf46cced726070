/*
 * Gson-serialized body for submitting bank account details, repeating the fetch request's user,
 * session, school, version and module fields.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so callers must supply all ten, including Id and the account's type,
 * holder name, IFSC code and number.
 */
data class SubmitBankDetailsRequest(
    @SerializedName("UserId") val userId: String,
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("SchoolId") val schoolId: String,
    @SerializedName("Version") val version: String,
    @SerializedName("Module") val module: String,
    @SerializedName("AccountType") val accountType: String,
    @SerializedName("AccountHolderName") val accountHolderName: String,
    @SerializedName("IfscCode") val ifscCode: String,
    @SerializedName("AccountNo") val accountNo: String,
    @SerializedName("Id") val id: String
)
