/*
 * Holds the module, user, session and version values for a request for teaching-tool links; Gson
 * sends each field under the JSON key in its SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTeachToolsUrlsRequest {

    /**
     * Every field is a String, so the version and identifiers travel as JSON text even when they
     * look numeric.
     */
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Version")
    @Expose
    private String version;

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
