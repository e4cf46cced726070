/*
 * Response body that Gson fills from JSON, matching each incoming key to a property through its
 * SerializedName annotation.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

/**
 * ResponseCode and ResponseMessage sit beside the destination district, mandal and school fields
 * in one flat object rather than under a nested wrapper.
 */
data class GetOtherSchoolDataResponse(
    @SerializedName("Destination_District")
    val Destination_District: String,
    @SerializedName("Destination_Mandal")
    val Destination_Mandal: String,
    @SerializedName("ResponseCode")
    val ResponseCode: String,
    @SerializedName("ResponseMessage")
    val ResponseMessage: String,
    @SerializedName("Destination_School_Id")
    val Destination_School_Id: String,
    @SerializedName("Destination_School_Name")
    val Destination_School_Name: String
)
