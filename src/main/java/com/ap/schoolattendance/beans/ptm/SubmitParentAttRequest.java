/*
 * Request body that Gson serializes to submit parent attendance for one class: the class id, five
 * plain strings (module, school id, session id, user id, version), and one AttendanceDetail per
 * child. The fields are public and also have setters, so either route can fill them. With default
 * Gson settings, a field left null is omitted from the JSON.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitParentAttRequest {
    /**
     * Each element becomes one object with the keys "Id", "FatherIsChecked", "MotherIsChecked" and
     * "GuardianIsChecked". A null list is omitted, and an empty list is sent as [].
     */
    @SerializedName("AttendanceDetails")
    public ArrayList<AttendanceDetail> attendanceDetails;
    @SerializedName("ClassId")
    public String classId;
    @SerializedName("Module")
    public String module;
    @SerializedName("SchoolId")
    public String schoolId;
    @SerializedName("SessionId")
    public String sessionId;
    @SerializedName("UserId")
    public String userId;
    @SerializedName("Version")
    public String version;

    public ArrayList<AttendanceDetail> getAttendanceDetails() {
        return this.attendanceDetails;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getModule() {
        return this.module;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setAttendanceDetails(ArrayList<AttendanceDetail> attendanceDetails) {
        this.attendanceDetails = attendanceDetails;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
