package com.ap.schoolattendance.beans.smc

import com.google.gson.annotations.SerializedName

/* ---------------------------- Data Models --------------------------------------- */
data class ScheduledMeetingDate(
    @SerializedName("MeetingDt") val meetingDate: String,
    @SerializedName("MeetingId") val meetingDateId: String,
    @SerializedName("MeetingConducted") val meetingConducted: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("Editable") val editable: String
)
