/*
 * Decodes the listing reply into a code and message as text, plus the SchoolList array as School
 * objects.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

data class SchoolTransferListingResponse (
	@SerializedName("ResponseCode") val responseCode : String,
	@SerializedName("ResponseMessage") val responseMessage : String,
	@SerializedName("SchoolList") val schoolList : List<School>
)
