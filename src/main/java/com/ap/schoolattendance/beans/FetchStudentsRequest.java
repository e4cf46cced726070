/*
 * Gson writes this request body to JSON to select students: after the module, version, user and
 * session fields come school, academic year, exam type, medium, class, section and an access type.
 * Each field maps to the key in its SerializedName annotation and carries its text unchanged. With
 * no validation, a filter left null is, under Gson's default settings, left out of the JSON
 * instead of being sent empty.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchStudentsRequest {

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
    @SerializedName("AcademicYearId")
    @Expose
    private String academicYearId;
    @SerializedName("ExamType")
    @Expose
    private String examType;
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    /**
     * Named _class because class is a Java keyword; the annotation still writes it under the key
     * Class, so the underscore never reaches the JSON, and its accessors are get_class and
     * set_class.
     */
    @SerializedName("Class")
    @Expose
    private String _class;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    /**
     * AccessType is an unconstrained String; nothing here limits it to particular values.
     */
    @SerializedName("AccessType")
    @Expose
    private String accessType;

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

    public String getAcademicYearId() {
        return academicYearId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }
}
