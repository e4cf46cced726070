/*
 * Holds one serial number, read by Gson from the DeviceSerialNumber key.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("DeviceSerialNumber")
    val DeviceSerialNumber: String
)
