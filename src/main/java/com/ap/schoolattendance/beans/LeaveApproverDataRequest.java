/*
 * Carries the identifiers for a request involving a teacher and a school as six String fields
 * bound to fixed JSON keys for Gson; callers set them and they are read back unchanged.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveApproverDataRequest {
    /**
     * Module, SessionId, UserId and Version recur with identical keys across the request classes
     * in this package.
     */
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The key is TeacherID with a capital D, while LeaveFormDataSubmissionRequest sends TeacherId;
     * because Gson keys are case-sensitive, each class must keep its own spelling.
     */
    @Expose
    @SerializedName("TeacherID")
    private String teacherId;
    @Expose
    @SerializedName("UserId")
    private String userId;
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

    public String getTeacherId() {
        return teacherId;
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

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
