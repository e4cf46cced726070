/*
 * Carries the five String values for a leave form data request, each bound to a fixed JSON key for
 * Gson and sent as set.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveFormDataRequest {
    @Expose
    @SerializedName("Module")
    private String module;
    /**
     * These keys match LeaveApproverDataRequest without TeacherID and LeaveDataRequest without
     * Category, so the three requests differ only in those extra fields.
     */
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("UserId")
    private String userId;
    /**
     * Version, like every value here, is plain text. Nothing in the class fills it, so the caller
     * must set it before serializing.
     */
    @Expose
    @SerializedName("Version")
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
