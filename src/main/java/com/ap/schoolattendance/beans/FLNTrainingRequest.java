/*
 * Minimal request body carrying only a module, session id, user id and version, serialized by Gson
 * under the keys in @SerializedName. Unlike FetchDeviceTaggingDataRequest, it has no school id.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FLNTrainingRequest {

    /**
     * All four values are strings set by the caller. None has a default, so an unset one stays
     * null.
     */
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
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
