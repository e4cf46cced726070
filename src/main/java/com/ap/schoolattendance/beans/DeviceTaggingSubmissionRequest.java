/*
 * Carries a device-tagging submission as a Gson-mapped request with the same five header fields as
 * the device-details request, plus a list of SubmittedDeviceData under SubmissionData; its
 * accessors neither copy nor validate.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceTaggingSubmissionRequest {
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    /**
     * The explicit null matches the default; a Gson read with no SubmissionData key leaves it
     * null, so callers must null-check before iterating.
     */
    @SerializedName("SubmissionData")
    @Expose
    private ArrayList<SubmittedDeviceData> submissionData = null;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<SubmittedDeviceData> getSubmissionData() {
        return submissionData;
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

    public void setSubmissionData(ArrayList<SubmittedDeviceData> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
