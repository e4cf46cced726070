/*
 * Carries five request strings for school, user, session, version and module, which Gson
 * serializes under the keys in each @SerializedName. The setters store values exactly as they
 * receive them, and an unset field stays null.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchClassDetailsDataRequest {
    @Expose
    @SerializedName("School_Id")
    private String schoolId;

    /**
     * The field username is sent under the key UserId, so getUsername returns what is serialized
     * as UserId.
     */
    @Expose
    @SerializedName("UserId")
    private String username;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Module")
    private String module;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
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

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
