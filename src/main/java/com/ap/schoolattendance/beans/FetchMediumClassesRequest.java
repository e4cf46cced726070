/*
 * Request body with module, school id, session id, user id and version strings, serialized by
 * Gson; the school id goes out under the key "SchoolID".
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchMediumClassesRequest {
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * This key ends in a capital "ID", unlike the "SchoolId" key of the other requests shown.
     * Renaming the Java field is harmless, but changing the key changes what is sent.
     */
    @SerializedName("SchoolID")
    @Expose
    private String schoolId;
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
