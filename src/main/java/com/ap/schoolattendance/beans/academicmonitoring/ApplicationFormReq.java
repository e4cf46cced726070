/*
 * A request bean whose six string fields Gson writes under "Flag", "Module", "School_Id",
 * "SessionId", "UserId" and "Version". No field has a default, so an unset field is null and, with
 * Gson's default settings, is omitted from the output rather than written as an empty value.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationFormReq {
    @SerializedName("Flag")
    @Expose
    private String flag;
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
     * The Java name is username, but the JSON key is "UserId", so the setter must receive whatever
     * identifier that key expects.
     */
    @SerializedName("UserId")
    @Expose
    private String username;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getFlag() {
        return flag;
    }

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

    public void setFlag(String flag) {
        this.flag = flag;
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
