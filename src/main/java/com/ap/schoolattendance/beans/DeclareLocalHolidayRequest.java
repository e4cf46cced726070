/*
 * Carries the four values (module, version, session and user) sent as a JSON request body; Gson
 * writes each field under its @SerializedName key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeclareLocalHolidayRequest {
    /**
     * Holds no school or mandal id, unlike DeclareLocalHolidaySubmissionRequest; a null field is
     * left out of the JSON unless the Gson instance enables serializeNulls.
     */
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("UserId")
    private String userId;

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
