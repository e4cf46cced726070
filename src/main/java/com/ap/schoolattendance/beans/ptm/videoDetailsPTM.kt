/*
 * Gson model of a video-details response: capture flag, duration and size limits, response code
 * and message, and video URL.
 */
package com.ap.schoolattendance.beans.ptm

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var holding text, so numeric limits and the capture flag need
 * converting before use.
 */
data class videoDetailsPTM(
    @SerializedName("IsVideoCatpured")
    var isVideoCatpured: String?,

    @SerializedName("MaxDuration")
    var maxDuration: String?,

    @SerializedName("MinDuration")
    var minDuration: String?,

    @SerializedName("MaxSize")
    var maxSize: String?,

    @SerializedName("ResponseCode")
    var responseCode: String?,

    @SerializedName("ResponseMessage")
    var responseMessage: String?,

    @SerializedName("VideoURL")
    var videoURL: String?
)
