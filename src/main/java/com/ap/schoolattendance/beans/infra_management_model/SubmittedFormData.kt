/*
 * Pairs a question id with its entered value, mapped to JSON keys by Gson.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

data class SubmittedFormData(
    @SerializedName("Question_Id")
    var Question_Id: String,
    @SerializedName("Value")
    var Value: String
)
