/*
 * Gson target for the submit reply, holding only a response code and message.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

data class SubmitBankDetailsResponse(
    @SerializedName("ResponseCode") val responseCode: String,
    @SerializedName("ResponseMessage") val responseMessage: String
)
