/*
 * Carries one social audit submission to the server. It holds user, school and session
 * identifiers, an online flag, module, average, rating and version text, and two lists of answer
 * data, each sent under the JSON key in its annotation. Every value is a String or a list, so no
 * number or boolean conversion happens here, and IsOnline, Average and Rating go out exactly as
 * the caller formats them. The module, average, rating and version fields are declared after the
 * accessors, which does not change how Gson maps them by name.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.SVSubmissionData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocialAuditSubmissionRequest {
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The flag is held as text, so the caller must supply the exact value the server expects.
     */
    @SerializedName("IsOnline")
    @Expose
    private String isOnLine;

    /**
     * The two lists are set independently. With default settings Gson leaves a null field out of
     * its output unless serializeNulls is enabled.
     */
    @SerializedName("AuditSubmissionData")
    @Expose
    private ArrayList<MappedLanguagesData> auditSubmissionData;
    @SerializedName("InspectionSubmissionData")
    @Expose
    private ArrayList<SVSubmissionData> inspectionSubmissionData;

    public ArrayList<MappedLanguagesData> getAuditSubmissionData() {
        return auditSubmissionData;
    }

    public String getAverage() {
        return average;
    }

    public ArrayList<SVSubmissionData> getInspectionSubmissionData() {
        return inspectionSubmissionData;
    }

    public String getIsOnLine() {
        return isOnLine;
    }

    public String getModule() {
        return module;
    }

    public String getRating() {
        return rating;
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

    public void setAuditSubmissionData(ArrayList<MappedLanguagesData> auditSubmissionData) {
        this.auditSubmissionData = auditSubmissionData;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setInspectionSubmissionData(ArrayList<SVSubmissionData> inspectionSubmissionData) {
        this.inspectionSubmissionData = inspectionSubmissionData;
    }

    public void setIsOnLine(String isOnLine) {
        this.isOnLine = isOnLine;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRating(String rating) {
        this.rating = rating;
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

    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Average")
    @Expose
    private String average;
    @SerializedName("Rating")
    @Expose
    private String rating;
    @SerializedName("Version")
    @Expose
    private String version;
}
