/*
 * Describes one entry of the SchoolList array in a transfer listing response, mapped from JSON by
 * Gson.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization; every field stays text.
 */
data class School(
    @SerializedName("SchoolId") val schoolId: String,
    @SerializedName("SchoolName") val schoolName: String,
    @SerializedName("Surplus") val surplus: String,
    @SerializedName("Willingness") val willingness: String,
    @SerializedName("Flag") val flag: String
) : Serializable
