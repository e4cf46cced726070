/*
 * Carries one bank account record that Gson fills from JSON, binding each property to the
 * capitalised key in its annotation rather than to its Kotlin name.
 */
package com.ap.schoolattendance.beans.bank_details

import com.google.gson.annotations.SerializedName

/**
 * Every property is typed String, so the account number lengths and the editable flag come as
 * text, not numbers.
 */
data class AccountDetail(
    @SerializedName("BankName") val bankName: String,
    @SerializedName("BranchName") val branchName: String,
    @SerializedName("Address") val address: String,
    @SerializedName("LengthAccNo") val lengthAccNo: String,
    @SerializedName("MaxLengthAccNo") val maxLengthAccNo: String,
    @SerializedName("AccountType") val accountType: String,
    @SerializedName("AccountHolderName") val accountHolderName: String,
    @SerializedName("IfscCode") val ifscCode: String,
    @SerializedName("AccountNo") val accountNo: String,
    @SerializedName("EditableFlag") val editableFlag: String,
    @SerializedName("Id") val id: String
)
