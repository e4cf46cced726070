/*
 * Carries the six String values for a leave details report request, each bound to a fixed JSON key
 * for Gson and passed through without checks.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveDetailsReportRequest {
    /**
     * Employee_Id names the subject of the report; the other requests in this package use
     * TeacherID, TeacherId or SchoolId instead.
     */
    @Expose
    @SerializedName("Employee_Id")
    private String employeeId;
    @Expose
    @SerializedName("Module")
    private String module;
    /**
     * Month and year travel together as one String under Month_year. No format is enforced here,
     * so the caller must produce whatever form the receiving side expects.
     */
    @Expose
    @SerializedName("Month_year")
    private String monthYear;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Version")
    private String version;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getModule() {
        return module;
    }

    public String getMonthYear() {
        return monthYear;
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

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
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
