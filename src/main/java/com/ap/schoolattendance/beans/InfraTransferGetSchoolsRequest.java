/*
 * Request body for fetching schools. It holds the common Version, UserId, SessionId and Module
 * fields plus an infra type id and a mandal id, all strings under their Gson keys. Nothing here
 * requires any field to be set, and a field left null is omitted under Gson's default settings.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfraTransferGetSchoolsRequest {

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("Module")
    private String module;

    /**
     * These two filter ids go out as JSON strings even when they hold only digits.
     */
    @Expose
    @SerializedName("InfraTypeId")
    private String infraTypeId;

    @Expose
    @SerializedName("MandalId")
    private String mandalId;

    public String getInfraTypeId() {
        return infraTypeId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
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

    public void setInfraTypeId(String infraTypeId) {
        this.infraTypeId = infraTypeId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setModule(String module) {
        this.module = module;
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
