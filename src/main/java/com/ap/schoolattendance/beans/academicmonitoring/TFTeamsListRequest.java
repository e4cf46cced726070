/*
 * Builds the JSON request for a school's list of teams, carrying only the module, school, session,
 * user and version. Each field is a String bound by Gson to a fixed key, read and written only
 * through its getter and setter, and left out of the JSON when null under Gson's default settings.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TFTeamsListRequest {
    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("School_Id")
    @Expose
    private String schoolId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The key "UserId" is held in username.
     */
    @SerializedName("UserId")
    @Expose
    private String username;
    @SerializedName("Version")
    @Expose
    private String version;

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
