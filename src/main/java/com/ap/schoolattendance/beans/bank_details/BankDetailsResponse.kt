/*
 * Gson parses a reply into a message, a code string and the BankDetail list found under
 * GetBankDetails.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

data class BankDetailsResponse(
    @SerializedName("ResponseMessage") val responseMessage: String,
    @SerializedName("ResponseCode") val responseCode: String,
    @SerializedName("GetBankDetails") val getBankDetails: List<BankDetail>
)
