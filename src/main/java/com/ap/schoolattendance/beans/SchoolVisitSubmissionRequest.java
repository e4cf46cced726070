/*
 * Serializes a school-visit submission: the module, user, session, version and school ids go at
 * the top level, and the entries travel as an array under "SubmissionData". Callers fill it
 * through the setters before handing it to Gson. Nothing is checked or defaulted here, so an unset
 * field stays null and Gson's default settings omit it.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolVisitSubmissionRequest
{
    @Expose
    @SerializedName("Module")
    private String  module;

    @Expose
    @SerializedName("UserId")
    private String	userId;

    @Expose
    @SerializedName("SessionId")
    private String	sessionId;

    @Expose
    @SerializedName("Version")
    private String	version;

    @Expose
    @SerializedName("SchoolId")
    private String	schoolId;

    /**
     * The list reference is kept as given, so the caller can still change its contents until
     * serialization. An empty list is written as [], while a null list omits the key.
     */
    @Expose
    @SerializedName("SubmissionData")
    private ArrayList<SVSubmissionData>  submissionData;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<SVSubmissionData> getSubmissionData() {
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

    public void setSubmissionData(ArrayList<SVSubmissionData> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
