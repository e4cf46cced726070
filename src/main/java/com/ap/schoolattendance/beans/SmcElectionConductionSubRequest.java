/*
 * Request body that submits remarks for one school along with module, user, session and version
 * values. Callers set the fields, then Gson writes each one under its @SerializedName key. With
 * Gson's default settings, unset fields are left out rather than sent as null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmcElectionConductionSubRequest
{
    @Expose
    @SerializedName("Module")
    private String  module;

    @Expose
    @SerializedName("UserId")
    private String	userId;

    @Expose
    @SerializedName("SchoolId")
    private String	schoolId;

    @Expose
    @SerializedName("SessionId")
    private String	sessionId;

    /**
     * Remarks pass through unchanged, with no length or content check here, so any limit is left
     * to the caller or the server.
     */
    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("Version")
    private String	version;

    public String getModule() {
        return module;
    }

    public String getRemarks() {
        return remarks;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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
