/*
 * Outgoing body for an exam submission, built with setters and serialized by Gson into capitalized
 * JSON keys. It carries the exam, school, class, section, student and user identifiers, the start
 * and completion times, and a list of SubmittedDataList entries, one per submitted item. Every
 * scalar is a String, so numbers and flags such as IsTeacher are sent as quoted JSON strings.
 */
package com.ap.schoolattendance.beans.ExamsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamSubmissionRequest {

    @SerializedName("AcademicYear")
    @Expose
    private String academicYear;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    /**
     * CompletedTime and ExamCompletedTime are separate keys with separate setters, so filling one
     * does not fill the other.
     */
    @SerializedName("CompletedTime")
    @Expose
    private String completedTime;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("DistrictId")
    @Expose
    private String districtId;
    @SerializedName("EnabledDate")
    @Expose
    private String enabledDate;
    @SerializedName("ExamCompletedTime")
    @Expose
    private String examCompletedTime;
    @SerializedName("ExamId")
    @Expose
    private String examId;
    /**
     * Sent as whatever string the caller supplies; no time format is checked or converted here.
     */
    @SerializedName("ExamStartedTime")
    @Expose
    private String examStartedTime;
    /**
     * Typed as a String, so it serializes as a quoted JSON string rather than a JSON boolean.
     */
    @SerializedName("IsTeacher")
    @Expose
    private String isTeacher;
    @SerializedName("MandalId")
    @Expose
    private String mandalId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * Unlike the other keys, this one starts in lower case. Anything matching keys by exact
     * spelling must use "submittedDataList".
     */
    @SerializedName("submittedDataList")
    @Expose
    private List<SubmittedDataList> submittedDataList;
    @SerializedName("UserId")
    @Expose
    private String userId;
    /**
     * Unset fields stay null and, under Gson's default settings, are omitted from the output
     * rather than written as null.
     */
    @SerializedName("Version")
    @Expose
    private String version;

    public String getAcademicYear() {
        return academicYear;
    }

    public String getClassId() {
        return classId;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getEnabledDate() {
        return enabledDate;
    }

    public String getExamCompletedTime() {
        return examCompletedTime;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamStartedTime() {
        return examStartedTime;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public String getMandalId() {
        return mandalId;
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

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Returns the stored list itself, so entries added through it appear in the serialized
     * request.
     */
    public List<SubmittedDataList> getSubmittedDataList() {
        return submittedDataList;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEnabledDate(String enabledDate) {
        this.enabledDate = enabledDate;
    }

    public void setExamCompletedTime(String examCompletedTime) {
        this.examCompletedTime = examCompletedTime;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamStartedTime(String examStartedTime) {
        this.examStartedTime = examStartedTime;
    }

    public void setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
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

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubmittedDataList(List<SubmittedDataList> submittedDataList) {
        this.submittedDataList = submittedDataList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
