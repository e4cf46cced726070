/*
 * Carries the user, session, school, module, version and category values sent as a JSON request
 * body, with each field written under its @SerializedName key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

public class DataRequest {
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Category")
    private String category;

    public String getCategory() {
        return category;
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

    public String getVersion() {
        return version;
    }

    public void setCategory(String category) {
        this.category = category;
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
