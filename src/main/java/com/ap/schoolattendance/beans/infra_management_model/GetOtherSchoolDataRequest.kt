/*
 * Request body of six strings that Gson turns into a JSON object, with each key taken from the
 * property's SerializedName annotation.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can change fields after construction and before the object is
 * serialized.
 */
data class GetOtherSchoolDataRequest(
  @SerializedName("Module")
  var Module: String,
  @SerializedName("SchoolId")
  var SchoolId: String,
  @SerializedName("SessionId")
  var SessionId: String,
  @SerializedName("UserId")
  var UserId: String,
  @SerializedName("IntraTypeId")
  var IntraTypeId: String,
  @SerializedName("Version")
  var Version: String
)
