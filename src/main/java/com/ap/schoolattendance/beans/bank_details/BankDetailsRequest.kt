/*
 * Gson writes this as a JSON body that pairs an IFSC code with the user, session, module and
 * version strings, each under a capitalised key.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

data class BankDetailsRequest(
    @SerializedName("UserId") val userId: String,
    @SerializedName("SessionId") val sessionId: String,
    @SerializedName("Module") val module: String,
    @SerializedName("Version") val version: String,
    @SerializedName("IfscCode") val ifscCode: String
)
