/*
 * Holds the body of an assessment-data request. A caller fills the seven string fields through the
 * setters, and Gson writes each one under the JSON key named in its @SerializedName, so renaming a
 * Java field keeps the same wire key. Any field the caller never sets stays null. @Expose only
 * matters for a Gson built with excludeFieldsWithoutExposeAnnotation; every field here carries it.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes the fields directly by reflection, so the getters and setters serve app
 * code only. The implicit no-argument constructor is what Gson uses to create an instance.
 */
public class GetAssessmentDataRequest {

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
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("ChildId")
    @Expose
    private String childId;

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

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
