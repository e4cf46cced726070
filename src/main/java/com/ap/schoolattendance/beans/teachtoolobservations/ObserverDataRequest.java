/*
 * Carries the parameters of a request that Gson serializes to JSON, writing each field under the
 * key named in its annotation. Callers fill it through the setters before sending. Fields left
 * unset stay null, and Gson by default leaves null fields out of its output, so an unset id is
 * absent from the body rather than sent as null. All ids are strings, so no numeric format is
 * enforced here.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ObserverDataRequest {

    /**
     * Module, UserId, Version, SessionId and StatisticId use the same keys as
     * PreviewDetailsFetchingRequest. Gson writes these annotation strings exactly as spelled,
     * including case.
     */
    @SerializedName("Module")
    private String module;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("StatisticId")
    private String statisticId;
    @SerializedName("AcademicYearId")
    private String academicYearId;
    @SerializedName("AcademicCycleId")
    private String academicCycleId;
    /**
     * ClusterId, MandalId and SchoolId are independent fields, and nothing here requires or checks
     * that they agree with each other.
     */
    @SerializedName("ClusterId")
    private String clusterId;
    @SerializedName("MandalId")
    private String mandalId;
    @SerializedName("SchoolId")
    private String schoolId;

    public String getAcademicCycleId() {
        return academicCycleId;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getMandalId() {
        return mandalId;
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

    public String getStatisticId() {
        return statisticId;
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

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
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

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
