package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceCapturedData {

    @Expose
    @SerializedName("AttendanceType")
    private String attendanceType;


    /**
     * The JSON key is CaptureTime, while the field and accessors say captured. Keep the key if
     * renaming.
     */
    @Expose
    @SerializedName("CaptureTime")
    private String capturedTime;

    public String getAttendanceType() {
        return attendanceType;
    }

    public String getCapturedTime() {

        return capturedTime;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setCapturedTime(String capturedTime) {
        this.capturedTime = capturedTime;
    }
}
