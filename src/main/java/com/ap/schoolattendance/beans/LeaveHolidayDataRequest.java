/*
 * Carries the parameters of one request, serialized to JSON by Gson, with each field bound to its
 * key by @SerializedName. The class only has plain accessors and validates nothing. Unset fields
 * stay null, and Gson's default settings omit null fields from the output.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveHolidayDataRequest {

    @SerializedName("MonthYear")
    @Expose
    private String monthYear;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * Unlike the other keys here, this one is upper-case with an underscore. The string must match
     * the receiving side exactly, whatever the Java field is called.
     */
    @SerializedName("TEACHER_ID")
    @Expose
    private String teacherId;

    public String getModule() {
        return module;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
