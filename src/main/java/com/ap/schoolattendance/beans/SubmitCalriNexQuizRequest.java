/*
 * Holds a quiz submission request body that Gson serializes to JSON. It carries the list of
 * submission items together with the version, module, session and user fields that tag the
 * request. Each field is written under the key in its @SerializedName, so renaming a Java field
 * leaves the JSON unchanged, while editing an annotation changes the wire format.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request to submit the CalriNex quiz responses
 */
public class SubmitCalriNexQuizRequest {

    /**
     * Stays null until set. Gson omits null fields by default, so the SubmissionData key is then
     * absent rather than sent as an empty array.
     */
    @SerializedName("SubmissionData")
    @Expose
    private ArrayList<CalriNexSubmissionItem> submissionData;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("ModuleId")
    @Expose
    private String moduleId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the stored list itself, so items added through it become part of the request.
     */
    public ArrayList<CalriNexSubmissionItem> getSubmissionData() {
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

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubmissionData(ArrayList<CalriNexSubmissionItem> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
