/*
 * Gson target for the fetch reply, holding a response code and message plus a list of
 * AccountDetail entries.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

data class FetchBankDetailsResponse(
    @SerializedName("ResponseCode") val responseCode: String,
    @SerializedName("ResponseMessage") val responseMessage: String,
    @SerializedName("AccountDetails") val accountDetails: List<AccountDetail>
)
