/*
 * Request body that sends training answers. The caller sets the module, school, session, user and
 * version, then attaches a list of FLNTrainingSubmissionData. Gson writes it all as one JSON
 * object, with the answers as an array under "SubmissionData".
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FLNTrainingSubmissionRequest {

    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The list is kept by reference, so entries added to it after setSubmissionData and before
     * serialization are still sent. A null list stays null here and is not turned into an empty
     * array.
     */
    @SerializedName("SubmissionData")
    @Expose
    private ArrayList<FLNTrainingSubmissionData> submissionData;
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

    public ArrayList<FLNTrainingSubmissionData> getSubmissionData() {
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

    public void setSubmissionData(ArrayList<FLNTrainingSubmissionData> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
