/*
 * Builds a request body carrying exam date, exam, subject, school, session and user ids, plus
 * module and version. The setters fill these fields and Gson writes each one under its annotated
 * key. All values are Strings, so every id goes out as a JSON string rather than a number.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentDetailsOfExamReq {

    /**
     * The date is stored and sent exactly as given, with no formatting or checking here. A caller
     * must pass it in the text format the receiving service expects.
     */
    @SerializedName("ExamDate")
    @Expose
    private String examDate;
    @SerializedName("ExamId")
    @Expose
    private String examId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getExamDate() {
        return examDate;
    }

    public String getExamId() {
        return examId;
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

    public String getSubjectId() {
        return subjectId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setExamId(String examId) {
        this.examId = examId;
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

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
