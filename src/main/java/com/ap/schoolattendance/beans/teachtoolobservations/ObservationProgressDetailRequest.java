/*
 * Request body holding the academic year and cycle, the district, mandal, cluster and school
 * codes, a statistic id, and session, user, module and version strings, each written by Gson under
 * the key in its annotation. Its keys match ObservationDataFetchingRequest except that IsPDF is
 * absent here. All values are Strings with no defaults or checks. With Gson's default settings any
 * null field is left out of the JSON, so the receiver sees a missing key rather than a null.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ObservationProgressDetailRequest {

    @SerializedName("AcademicCycleId")
    private String academicCycleId;

    @SerializedName("AcademicYearId")
    private String academicYearId;

    /**
     * The location codes are independent fields. No rule here ties a cluster to its mandal or
     * district, so the caller must fill them consistently.
     */
    @SerializedName("ClusterCode")
    private String clusterCode;

    @SerializedName("DistrictCode")
    private String districtCode;

    @SerializedName("MandalCode")
    private String mandalCode;

    @SerializedName("Module")
    private String module;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    /**
     * Sent as text exactly as it was set, with no numeric parsing or range check in this class.
     */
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

    /**
     * Setters assign directly with no trimming or validation, so an empty string is sent as an
     * empty string, not left out the way null is.
     */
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
