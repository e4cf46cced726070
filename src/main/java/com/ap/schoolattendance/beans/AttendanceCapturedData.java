/*
 * Row of captured attendance: attendanceType and capturedTime map to the JSON keys AttendanceType
 * and CaptureTime, while teacherId and capturedDate carry no annotations.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceCapturedData {

    @Expose
    @SerializedName("AttendanceType")
    private String attendanceType;


    /**
     * The key is CaptureTime, not CapturedTime.
     */
    @Expose
    @SerializedName("CaptureTime")
    private String capturedTime;

    /** The teacher and the day of a row saved on the device. */
    private String teacherId;
    private String capturedDate;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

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
