/*
 * Request body naming an infrastructure type, along with module, version, session and user
 * identifiers. Gson serializes each field under a capitalized key, and each is marked @Expose, so
 * it is kept even when Gson skips unexposed fields. All values are plain strings, and unset ones
 * stay null.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitInfraRequest {

    /**
     * Sent under the key InfraType, whereas other classes here use InfraTypeId for the type's
     * identifier.
     */
    @SerializedName("InfraType")
    @Expose
    private String infraType;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getInfraType() {
        return infraType;
    }

    public void setInfraType(String infraType) {
        this.infraType = infraType;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
