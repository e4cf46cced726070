/*
 * Builds the JSON body that removes tagged devices from a school, holding the session, user,
 * school, module and version values and a list of DeleteDeviceTaggingBean entries. Gson writes the
 * list as a nested array of objects under SubmissionData.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeleteTaggedDeviceReq {

    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("UserId")
    private String userId;
    /**
     * Several devices go in one request, one array element per entry; getSubmissionData returns
     * the stored list itself, so adding to it after setSubmissionData changes what is sent.
     */
    @Expose
    @SerializedName("SubmissionData")
    private ArrayList<DeleteDeviceTaggingBean> submissionData;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("Module")
    private String module;
    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<DeleteDeviceTaggingBean> getSubmissionData() {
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

    public void setSubmissionData(ArrayList<DeleteDeviceTaggingBean> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
