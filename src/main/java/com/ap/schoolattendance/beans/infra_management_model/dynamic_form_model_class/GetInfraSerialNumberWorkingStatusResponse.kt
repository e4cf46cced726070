/*
 * Gson fills this from a response holding a list of Device entries plus a response code and
 * message.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

data class GetInfraSerialNumberWorkingStatusResponse(
    @SerializedName("DeviceList")
    val DeviceList: List<Device>,
    @SerializedName("ResponseCode")
    val ResponseCode: String,
    @SerializedName("ResponseMessage")
    val ResponseMessage: String
)
