/*
 * Bundles the user, school, session, module, teacher flag, version and JWT into one request body,
 * with each field sent under the key in its @SerializedName. Nothing here validates or fills the
 * values. An unset field stays null, and a default Gson leaves null fields out of its output.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebDatPostRequest {


    @SerializedName("UserId")
    @Expose
    private String userId;


    @SerializedName("SchoolId")
    @Expose
    private String schoolId;

    /**
     * The field and its key are both spelled JWTToken. There is no toString override, so printing
     * the object shows only the class name and hash code, not the token.
     */
    @SerializedName("JWTToken")
    @Expose
    private String JWTToken;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("IsTeacher")
    @Expose
    private String isTeacher;

    @SerializedName("Version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public String getJWTToken() {
        return JWTToken;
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

    public String getUserId() {
        return userId;
    }

    public void setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setJWTToken(String JWTToken) {
        this.JWTToken = JWTToken;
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
