/*
 * Builds the request body for a marks entry. The top-level fields name the academic year, class,
 * section, medium, exam type, school and student, and StudentMarksData holds a list of
 * StudentMarksData objects, each with its own subject and ToolMarks list. Gson serialises the
 * nested list as a JSON array of objects, recursing into each element's annotated fields.
 * WrittenLanguageId appears both here and inside each StudentMarksData element; the two are set
 * independently, and nothing in this class copies one into the other.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentMarksEntrySubRequest {

    @SerializedName("AcademicYearId")
    @Expose
    private String academicYearId;
    /**
     * AccessType is passed through as a plain String; this class gives it no fixed set of values.
     */
    @SerializedName("AccessType")
    @Expose
    private String accessType;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("ExamType")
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
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * The setter stores the caller's list by reference, so any later changes to that list show up
     * when the request is serialised. Under Gson defaults, a null list is omitted from the JSON,
     * while an empty list is written as an empty array.
     */
    @SerializedName("StudentMarksData")
    @Expose
    private ArrayList<StudentMarksData> studentMarksData;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * This is the top-level language id, separate from the WrittenLanguageId carried in each
     * StudentMarksData element.
     */
    @SerializedName("WrittenLanguageId")
    @Expose
    private String writtenLanguageId;

    public String getAcademicYearId() {
        return academicYearId;
    }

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

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public ArrayList<StudentMarksData> getStudentMarksData() {
        return studentMarksData;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getWrittenLanguageId() {
        return writtenLanguageId;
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

    public void setStudentMarksData(ArrayList<StudentMarksData> studentMarksData) {
        this.studentMarksData = studentMarksData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWrittenLanguageId(String writtenLanguageId) {
        this.writtenLanguageId = writtenLanguageId;
    }
}
