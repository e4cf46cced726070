/*
 * Carries a set of string identifiers for academic year, school, class, section, medium, session,
 * student, user, module, access type and version, which Gson maps to and from JSON under the keys
 * named in each @SerializedName. Every field is a plain String with a matching getter and setter,
 * and no value is checked or converted.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSubjectRequest {

    @SerializedName("AcademicYearId")
    @Expose
    private String academicYearId;

    public String getAcademicYearId() {
        return academicYearId;
    }

    @SerializedName("AccessType")
    @Expose
    private String accessType;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    /**
     * The JSON key is ExamId while the field and its accessors are named examType, so setExamType
     * fills the value carried as ExamId.
     */
    @SerializedName("ExamId")
    @Expose
    private String examType;
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;

    public String getSessionId() {
        return sessionId;
    }

    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    /**
     * Version is a string like every other field here; a field left unset stays null, and Gson by
     * default leaves null fields out of the JSON it writes.
     */
    @SerializedName("Version")
    @Expose
    private String version;

    public String getAccessType() {
        return accessType;
    }

    public String getClassId() {
        return classId;
    }

    public String getExamType() {
        return examType;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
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

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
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
