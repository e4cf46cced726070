/*
 * Carries bank and branch data read by Gson; its five keys match the first five of AccountDetail,
 * with no holder, account number or IFSC fields.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

data class BankDetail(
    @SerializedName("BankName") val bankName: String,
    @SerializedName("BranchName") val branchName: String,
    @SerializedName("Address") val address: String,
    @SerializedName("LengthAccNo") val lengthAccNo: String,
    @SerializedName("MaxLengthAccNo") val maxLengthAccNo: String
)
