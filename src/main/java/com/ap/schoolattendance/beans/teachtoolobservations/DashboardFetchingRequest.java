/*
 * Request body for fetching dashboard data, scoped by academic cycle and year ids as well as
 * school, user, session, module and app version. Gson writes each set field under its
 * SerializedName key and, by default, leaves out any field that is still null.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class DashboardFetchingRequest {
    /**
     * Both academic ids are sent as text, matching the String Id type carried by AcademicCycle and
     * AcademicYear.
     */
    @SerializedName("AcademicCycleId")
    private String academicCycleId;
    @SerializedName("AcademicYearId")
    private String academicYearId;
    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;

    /**
     * The empty constructor leaves every field null, so each value to be sent must be set before
     * serialization.
     */
    public DashboardFetchingRequest() {
    }

    public String getAcademicCycleId() {
        return academicCycleId;
    }

    public String getAcademicYearId() {
        return academicYearId;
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

    public void setAcademicCycleId(String academicCycleId) {
        this.academicCycleId = academicCycleId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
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
