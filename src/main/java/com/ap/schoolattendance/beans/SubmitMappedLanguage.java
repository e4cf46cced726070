/*
 * Gathers the strings Gson serializes for user, school, class, module, version, session, a single
 * StudentId and TestType, plus a list of MappedLanguagesData entries under MappedLanguagesDetails.
 * Callers fill it through setters. Nothing has a default, so unset fields are null and Gson's
 * default settings omit them from the output.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitMappedLanguage {

    @Expose
    @SerializedName("UserId")
    private String userId;
    /**
     * The key is SchoolId with a lowercase d, unlike SchoolID in SubjectTeacherRequest and
     * SubmitClassTeacherMappingReq. JSON keys are case-sensitive, so this spelling decides which
     * key is emitted.
     */
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("ClassId")
    private String classId;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StudentId")
    private String studentId;
    @Expose
    @SerializedName("TestType")
    private String testType;
    /**
     * SubmitSmcQuestionsRequest sends the same MappedLanguagesData type under the key Data, so
     * changing that class alters both payloads.
     */
    @Expose
    @SerializedName("MappedLanguagesDetails")
    private ArrayList<MappedLanguagesData> mappedLanguagesData;

    public String getClassId() {
        return classId;
    }

    public ArrayList<MappedLanguagesData> getMappedLanguagesData() {
        return mappedLanguagesData;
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

    public String getTestType() {
        return testType;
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

    public void setMappedLanguagesData(ArrayList<MappedLanguagesData> mappedLanguagesData) {
        this.mappedLanguagesData = mappedLanguagesData;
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

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
