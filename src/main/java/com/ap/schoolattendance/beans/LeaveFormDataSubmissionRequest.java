/*
 * Gathers what is sent when submitting leave form data: a list of LFCaptureData entries plus
 * module, session, teacher, user and version values, with the String fields bound to fixed JSON
 * keys for Gson.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveFormDataSubmissionRequest {
    private List<LFCaptureData> captureDataList;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("TeacherId")
    private String teacherId;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Version")
    private String version;

    public List<LFCaptureData> getCaptureDataList() {
        return captureDataList;
    }

    public String getModule() {
        return module;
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

    public void setCaptureDataList(List<LFCaptureData> captureDataList) {
        this.captureDataList = captureDataList;
    }

    public void setModule(String module) {
        this.module = module;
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
