/*
 * Holds five strings, Module, SchoolId, SessionId, UserId and Version, that Gson writes to or
 * reads from JSON under exactly those keys. Callers fill them through the setters, which do no
 * checking, and Gson leaves out any field still null unless it is set to serialize nulls.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeachersDataRequest {

    @Expose
    @SerializedName("Module")
    private String Module;

    @Expose
    @SerializedName("SchoolId")
    private String SchoolId;

    @Expose
    @SerializedName("SessionId")
    private String SessionId;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    @Expose
    @SerializedName("Version")
    private String Version;

    public String getModule() {
        return Module;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getVersion() {
        return Version;
    }

    public void setModule(String module) {
        Module = module;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
