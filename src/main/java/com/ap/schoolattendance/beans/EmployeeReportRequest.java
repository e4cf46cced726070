/*
 * Gson writes this request body out as JSON after the caller fills it through setters, renaming
 * each field to its capitalized key such as UserId or MonthYear. Besides the module, version, user
 * and session fields it names a school, an employee, a date and a month-year. No field is
 * validated or formatted here, so the strings go out exactly as set.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeReportRequest {

    /**
     * Under Gson's default settings a field left null is omitted from the output rather than sent
     * as null.
     */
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
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;
    /**
     * Date and MonthYear are free-form strings, so the caller must produce whatever text format
     * the server expects before setting them.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("MonthYear")
    @Expose
    private String monthYear;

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

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }
}
