/*
 * Carries the parameters of a pending-lesson-plan request, which Gson turns into a JSON object
 * whose keys come from the @SerializedName annotations. Callers fill it through the setters before
 * it is sent. Every value is a String, including the ids, and a field never set stays null.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingLPRequest {

    /**
     * Sent under the key "Class", while PendingCountSubject reads its class value from "Class_Id",
     * so the two key spellings are not interchangeable.
     */
    @SerializedName("Class")
    @Expose
    private String classId;

    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("School_Category")
    @Expose
    private String schoolCategory;


    @SerializedName("School_Id")
    @Expose
    private String schoolId;


    @SerializedName("SessionId")
    @Expose
    private String sessionId;


    @SerializedName("Subject_Id")
    @Expose
    private String subjectId;


    /**
     * The field is named userName but is written under "UserId" and exposed through getUserId and
     * setUserId. Only the annotation decides the key, so renaming the field or its accessors
     * leaves the JSON unchanged.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;


    @SerializedName("Version")
    @Expose
    private String version;


    public String getClassId() {
        return classId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUserId() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserId(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
