/*
 * Holds the parameters of a master-data request for Gson to write to JSON, each field under the
 * PascalCase key in its @SerializedName. Callers fill it through the setters and hand it to a
 * serializer. It does no checks, so any field may stay null.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class CalriNexObservationMasterDataRequest {

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Version")
    private String version;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Module")
    private String module;

    @SerializedName("StatisticId")
    private String statisticId;

    /**
     * The district, mandal and cluster codes are independent fields; nothing here requires a
     * mandal code to have its district set.
     */
    @SerializedName("DistrictCode")
    private String districtCode;

    @SerializedName("MandalCode")
    private String mandalCode;

    @SerializedName("ClusterCode")
    private String clusterCode;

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
