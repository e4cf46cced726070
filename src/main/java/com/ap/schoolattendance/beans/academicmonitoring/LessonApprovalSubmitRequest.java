/*
 * Builds the body for submitting lesson approvals: session and user fields, the school's type and
 * UDISE code, the chosen medium, class and subject, and the list of lesson plans for that choice.
 * Gson serializes each field under its annotated key, and the object does no checks of its own.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonApprovalSubmitRequest {

    /**
     * Unlike the count requests, this body names the user by "UserId", not "UserName".
     */
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("SchoolType")
    @Expose
    private String schoolType;
    @SerializedName("UdiseCode")
    @Expose
    private String udiseCode;
    /**
     * Medium, class and subject ids are strings taken as given, and nothing here checks that they
     * belong together or are non-empty.
     */
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    /**
     * Serialized as a JSON array under "LessonPlans". With Gson's default settings a null list is
     * left out, while an empty list is written as [].
     */
    @SerializedName("LessonPlans")
    @Expose
    private ArrayList<LessonPlans> lessonPlans;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public ArrayList<LessonPlans> getLessonPlans() {
        return lessonPlans;
    }

    /**
     * The setter keeps the caller's list itself, so entries added to it later still appear when
     * the request is serialized.
     */
    public void setLessonPlans(ArrayList<LessonPlans> lessonPlans) {
        this.lessonPlans = lessonPlans;
    }
}
