/*
 * Gson builds this reply from JSON: response code and message, an attendance type, a time-slot
 * description, a required flag and a list of AttendanceCapturedData entries. Every scalar,
 * including the flag, is a String, and any key absent from the reply leaves its field null. The
 * class only stores values, and callers decide what to do with them.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlnAttendedDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * AttendanceType uses the same JSON key and type as the field in FlnAttendanceSubRequest, so a
     * value read here can be set there unchanged.
     */
    @SerializedName("AttendanceType")
    @Expose
    private String attendanceType;
    @SerializedName("TimeSlotDescription")
    @Expose
    private String timeSlotDescription;
    /**
     * IsAttendanceRequired arrives as text, so callers must compare the string itself rather than
     * treat it as a boolean; null means the key was absent.
     */
    @SerializedName("IsAttendanceRequired")
    @Expose
    private String isAttendanceRequired;
    @SerializedName("AttendanceCapturedData")
    @Expose
    private ArrayList<AttendanceCapturedData> attendanceCapturedData;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getTimeSlotDescription() {
        return timeSlotDescription;
    }

    public void setTimeSlotDescription(String timeSlotDescription) {
        this.timeSlotDescription = timeSlotDescription;
    }

    public String getIsAttendanceRequired() {
        return isAttendanceRequired;
    }

    public void setIsAttendanceRequired(String isAttendanceRequired) {
        this.isAttendanceRequired = isAttendanceRequired;
    }

    public ArrayList<AttendanceCapturedData> getAttendanceCapturedData() {
        return attendanceCapturedData;
    }

    public void setAttendanceCapturedData(ArrayList<AttendanceCapturedData> attendanceCapturedData) {
        this.attendanceCapturedData = attendanceCapturedData;
    }
}
