/*
 * Request body listing the academic year and cycle, a location chain of district, mandal, cluster
 * and school, a statistic id, and session, user, module and version strings. Gson writes each
 * field under the capitalised key in its annotation. It carries the same keys as
 * ObservationProgressDetailRequest plus IsPDF, so a field added or renamed in one should be
 * checked against the other. No field is validated or given a default, and with Gson's default
 * settings null fields are left out.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ObservationDataFetchingRequest {

    /**
     * Both academic ids are plain strings, not numbers, so leading zeros or non-numeric text are
     * sent unchanged.
     */
    @SerializedName("AcademicCycleId")
    private String academicCycleId;

    @SerializedName("AcademicYearId")
    private String academicYearId;

    @SerializedName("ClusterCode")
    private String clusterCode;

    /**
     * District, mandal, cluster and school are separate strings. Nothing here makes them agree
     * with one another, so the caller must set a consistent group.
     */
    @SerializedName("DistrictCode")
    private String districtCode;

    /**
     * A String rather than a boolean, so it is sent as a JSON string; the code that reads the
     * request, not this class, decides which values it accepts.
     */
    @SerializedName("IsPDF")
    private String isPdf;

    @SerializedName("MandalCode")
    private String mandalCode;

    @SerializedName("Module")
    private String module;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("StatisticId")
    private String statisticId;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Version")
    private String version;

    public String getAcademicCycleId() {
        return academicCycleId;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public String getClusterCode() {
        return clusterCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getIsPdf() {
        return isPdf;
    }

    public String getMandalCode() {
        return mandalCode;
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

    public void setClusterCode(String clusterCode) {
        this.clusterCode = clusterCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setIsPdf(String isPdf) {
        this.isPdf = isPdf;
    }

    public void setMandalCode(String mandalCode) {
        this.mandalCode = mandalCode;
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
