/*
 * Request body for fetching classes and sections: the caller fills four Strings through the
 * setters, and Gson writes them under Version, UserId, Module and SESSION_ID.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttClassSectionFetchReq {

    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Module")
    private String module;
    /**
     * The wire key here is SESSION_ID, while AttDataSubRequest uses SessionId; each request keeps
     * its own spelling on its annotation.
     */
    @Expose
    @SerializedName("SESSION_ID")
    private String sessionId;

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
