/*
 * Gson writes this request body as JSON to submit one attendance entry: the module, version, user
 * and session fields, a school id, a position with its accuracy, an in-time and an attendance
 * type. All ten fields are Strings set through plain setters and sent as given. The class neither
 * captures nor checks the location or the time, so those values and their text format come
 * entirely from the caller.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlnAttendanceSubRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    /**
     * Latitude, longitude and accuracy are kept as text; String.valueOf on a double gives forms
     * such as 16.5 or 1.0E-4, so a caller may want to format them explicitly.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Accuracy")
    @Expose
    private String accuracy;
    /**
     * InTime has no fixed format in this class; the caller chooses how the time is written.
     */
    @SerializedName("InTime")
    @Expose
    private String inTime;
    @SerializedName("AttendanceType")
    @Expose
    private String attendanceType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }
}
