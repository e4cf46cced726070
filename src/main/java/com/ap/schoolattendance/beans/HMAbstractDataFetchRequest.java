/*
 * Holds the user, school, session, version, module and attendance date of a fetch request. Gson
 * writes each field under the JSON key in its SerializedName, and unset fields stay null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HMAbstractDataFetchRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;


    /**
     * The date is plain text with no format check here, so the caller must supply whatever format
     * the server expects; the field is capitalized, so setAttendanceDate assigns it without this.
     */
    @SerializedName("AttendanceDate")
    @Expose
    private String AttendanceDate;

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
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
