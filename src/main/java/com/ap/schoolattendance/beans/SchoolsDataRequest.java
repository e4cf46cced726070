/*
 * Request body naming a module, user, school, session and version, written to JSON by Gson under
 * the keys in @SerializedName. Every field carries @Expose, so the output is the same whether or
 * not Gson is set to require that annotation.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolsDataRequest
{
    /**
     * Each value is a String, so a numeric id is sent quoted, for example "42" rather than 42.
     */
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
    @SerializedName("Version")
    private String	version;

    @Expose
    @SerializedName("SessionId")
    private String	sessionId;

    public String getModule() {
        return module;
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
