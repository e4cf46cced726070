/*
 * Gson target for one exam payload. It carries the exam's identifying and timing strings, the
 * district, mandal, school, class and student it belongs to, two display colors, and the lists of
 * questions, sub-questions and options. Parsing fills fields by JSON key, and the public fields
 * and the getter/setter pairs read and write the same storage. Only the two color getters add
 * logic: each substitutes a fixed color string when the stored value is null or blank.
 */
package com.ap.schoolattendance.beans.ExamsModel;

import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExamMasterResponse {
    @SerializedName("AcademicYear")
    public String academicYear;

    @SerializedName("ClassId")
    public String classId;

    public String DeviceId;

    @SerializedName("DistrictId")
    public String districtId;

    @SerializedName("DistrictName")
    public String districtName;

    @SerializedName("Duration")
    public String duration;

    @SerializedName("EnabledDate")
    public String enabledDate;

    @SerializedName("EndTime")
    public String endTime;

    /**
     * Like examStartedTime, submissionFlag and userId, this field is unannotated, so it matches a
     * lower camel case key such as "examCompletionTime" rather than the capitalized keys used
     * elsewhere.
     */
    public String examCompletionTime;

    @SerializedName("ExamId")
    public String examId;

    @SerializedName("ExamName")
    public String examName;

    public String examStartedTime;

    @SerializedName("MandalId")
    public String mandalId;

    @SerializedName("MandalName")
    public String mandalName;

    /**
     * The JSON key "MinDuration" lands in a field with a longer Java name, so search by the key
     * when tracing a payload into this class.
     */
    @SerializedName("MinDuration")
    public String minimumDuration;

    /**
     * The accessor name getOptionsList matches neither this field nor the key "Options". Gson
     * ignores accessor names and fills the field directly.
     */
    @SerializedName("Options")
    private ArrayList<OptionsModel> optionsModelList;

    @SerializedName("PrimaryColor")
    public String primaryColor;

    /**
     * Gson leaves this null, not empty, when "QuestionList" is missing, so a caller that iterates
     * it without a null check would throw NullPointerException.
     */
    @SerializedName("QuestionList")
    private ArrayList<Questions> questions;

    /**
     * The two response status strings are private and reachable only through their accessors,
     * unlike most scalar fields here, which are public.
     */
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("SchoolId")
    public String schoolId;

    @SerializedName("SchoolName")
    public String schoolName;

    @SerializedName("SecondaryColor")
    public String secondaryColor;

    @SerializedName("SectionId")
    public String sectionId;

    @SerializedName("StartTime")
    public String startTime;

    @SerializedName("StudentId")
    public String studentId;

    @SerializedName("StudentName")
    public String studentName;

    @SerializedName("SubQuestionList")
    private ArrayList<SubQuestions> subQuestions;

    @SerializedName("SubjectId")
    public String subjectId;

    @SerializedName("SubjectName")
    public String subjectName;

    public String submissionFlag;

    public String userId;

    public String getAcademicYear() {
        return academicYear;
    }

    public String getClassId() {
        return classId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnabledDate() {
        return enabledDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamCompletionTime() {
        return examCompletionTime;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamStartedTime() {
        return examStartedTime;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getMinimumDuration() {
        return minimumDuration;
    }

    /**
     * Returns the held list itself, so edits made through the returned reference change this
     * object's list.
     */
    public ArrayList<OptionsModel> getOptionsList() {
        return optionsModelList;
    }

    /**
     * The fallback lives only in this getter. The setter stores any value as given, and code
     * reading the public field directly sees null or blank where this getter returns the default.
     */
    public String getPrimaryColor() {
        // The blank check trims first. A value of "  " trims to "" and yields the fallback, while
        // " #123456 " passes the check and is returned with its spaces.
        if (primaryColor == null || primaryColor.trim().isEmpty()) {
            return "#FF9800"; // Default Orange
        }
        return primaryColor;    }

    /**
     * Named getQuestionLists but backed by the "QuestionList" key; it returns the stored list
     * instance, or null if the key was absent.
     */
    public ArrayList<Questions> getQuestionLists() {

        return questions;
    }


    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    /**
     * Same null-or-blank rule as getPrimaryColor, with its own fallback string, so a
     * whitespace-only value also yields the fallback here.
     */
    public String getSecondaryColor() {
        if (secondaryColor == null || secondaryColor.trim().isEmpty()) {
            return "#FF5722"; // Default Orange
        }
        return secondaryColor;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * Backed by the "SubQuestionList" key; it returns the stored list instance, or null when that
     * key was absent from the parsed JSON.
     */
    public ArrayList<SubQuestions> getSubQuestionLists() {

        return subQuestions;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnabledDate(String enabledDate) {
        this.enabledDate = enabledDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamCompletionTime(String examCompletionTime) {
        this.examCompletionTime = examCompletionTime;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamStartedTime(String examStartedTime) {
        this.examStartedTime = examStartedTime;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setMinimumDuration(String minimumDuration) {
        this.minimumDuration = minimumDuration;
    }

    public void setOptionsList(ArrayList<OptionsModel> optionsModelList) {
        this.optionsModelList = optionsModelList;
    }

    /**
     * Stores the value untrimmed and unvalidated; the getter, not this setter, decides whether the
     * fallback applies.
     */
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setQuestionLists(ArrayList<Questions> questions) {
        this.questions = questions;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSubQuestionLists(ArrayList<SubQuestions> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
