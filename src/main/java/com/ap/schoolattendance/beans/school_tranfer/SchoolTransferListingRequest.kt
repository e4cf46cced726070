/*
 * Carries the four fields sent to ask for the transfer listing, which Gson writes under keys such
 * as Module and SessionId.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

data class SchoolTransferListingRequest (
	@SerializedName("Module") val module : String,
	@SerializedName("SessionId") val sessionId : String,
	@SerializedName("UserId") val userId : String,
	@SerializedName("Version") val version : String
)
