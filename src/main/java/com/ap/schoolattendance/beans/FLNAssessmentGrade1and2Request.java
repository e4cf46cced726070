/*
 * Request body for sending a student's learning progress. The caller fills the fields through
 * setters, and Gson writes them out under the keys in @SerializedName. Besides the student, class
 * and school ids, it carries the same Module, SessionId, UserId and Version fields as the other
 * requests shown, and every value is a string. Nothing here is validated: an unset field stays
 * null, and whether Gson writes null fields depends on how the Gson instance is built.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FLNAssessmentGrade1and2Request {
    @SerializedName("ClassId")
    @Expose
    private String classId;
    /**
     * LearningProgress is a single string, so any structure inside it is whatever the caller puts
     * there.
     */
    @SerializedName("LearningProgress")
    @Expose
    private String learningProgress;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getClassId() {
        return classId;
    }

    public String getLearningProgress() {
        return learningProgress;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getUserId() {
        return userId;
    }
    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setLearningProgress(String learningProgress) {
        this.learningProgress = learningProgress;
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

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
