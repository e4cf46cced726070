/*
 * Gathers in one Gson-serialized object everything a questionnaire submission may send. That
 * covers the answers, ids for user, school, class, section, student and session, and
 * module-specific values such as plant, estimation, observation, green points and test type.
 * Callers set only the fields their module uses. By default Gson leaves null fields out of the
 * JSON, so unset fields are not sent unless serializeNulls is enabled. Every field carries
 * @Expose, so output is the same whether or not the Gson instance requires that annotation.
 */
package com.ap.schoolattendance.beans.common;

import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonDynamicQuestionaireSubmission {
    /**
     * Answers can travel under two keys, "SubmissionData" here and "Data" for
     * commonSubmissionData. Both hold CommonSubmissionData but are independent fields, so filling
     * one leaves the other null and absent from the JSON.
     */
    @Expose
    @SerializedName("SubmissionData")
    private ArrayList<CommonSubmissionData> submissionData;
    @Expose
    @SerializedName("ClassId")
    private String classId;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("PlantId")
    private String plantId;

    @Expose
    @SerializedName("EstimationId")
    private String estimationId;

    @Expose
    @SerializedName("Action")
    private String action;

    public String getEstimationId() {
        return estimationId;
    }

    public void setEstimationId(String estimationId) {
        this.estimationId = estimationId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Written as "Data"; it shares nothing with submissionData, which is written as
     * "SubmissionData".
     */
    @Expose
    @SerializedName("Data")
    private ArrayList<CommonSubmissionData> commonSubmissionData;


    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("SelectedMonth")
    private String selectedMonth;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;

    /**
     * Gson writes this as "SchoolId", which differs in case from the "SchoolID" key that
     * CommonDynamicQuestionsResponse reads. Gson treats the two as different keys.
     */
    @Expose
    @SerializedName("SchoolId")
    private String SchoolId;

    @Expose
    @SerializedName("OTP")
    private String otp;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Id")
    private String id;

    /**
     * greenPoints and the flag-like fields such as isStudentLogin are Strings, so callers turn
     * numbers or booleans into text before setting them. The JSON then carries them as quoted
     * strings.
     */
    @Expose
    @SerializedName("GreenPoints")
    private String greenPoints;

    /**
     * Serialized under "SubmissionType" although accessed through getSubmissionFlag and
     * setSubmissionFlag; renaming the field or its accessors does not change the key.
     */
    @Expose
    @SerializedName("SubmissionType")
    private String submissionFlag;

    @Expose
    @SerializedName("StudentId")
    private String studentId;

    @Expose
    @SerializedName("ObservationId")
    private String observationId;


    @Expose
    @SerializedName("TestType")
    private String testType;

    @Expose
    @SerializedName("LearningProgress")
    private String learningProgress;

    @Expose
    @SerializedName("VTID")
    private String vtId;

    @Expose
    @SerializedName("IsStudentLogin")
    private String isStudentLogin;

    /**
     * Gson writes this list as "SubmittedQuestionDetails"; it is read back through
     * getMappedLanguagesData.
     */
    @Expose
    @SerializedName("SubmittedQuestionDetails")
    private ArrayList<MappedLanguagesData> mappedLanguagesData;

    /**
     * Each ViewGroupBean is serialized recursively with the rest of this object, so that class's
     * own field annotations decide what appears under "DynamicWidgetData".
     */
    @Expose
    @SerializedName("DynamicWidgetData")
    private ArrayList<ViewGroupBean> dynamicWidgetData;

    public String getClassId() {
        return classId;
    }

    public ArrayList<CommonSubmissionData> getCommonSubmissionData() {
        return commonSubmissionData;
    }

    public ArrayList<ViewGroupBean> getDynamicWidgetData() {
        return dynamicWidgetData;
    }

    public String getGreenPoints() {
        return greenPoints;
    }

    public String getId() {
        return id;
    }

    public String getIsStudentLogin() {
        return isStudentLogin;
    }

    public String getLearningProgress() {
        return learningProgress;
    }

    public ArrayList<MappedLanguagesData> getMappedLanguagesData() {
        return mappedLanguagesData;
    }

    public String getModule() {
        return module;
    }

    public String getObservationId() {
        return observationId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSelectedMonth() {
        return selectedMonth;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public ArrayList<CommonSubmissionData> getSubmissionData() {
        return submissionData;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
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

    public String getVtId() {
        return vtId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Keeps the caller's list itself, not a copy, so entries added to it later still appear when
     * the object is serialized.
     */
    public void setCommonSubmissionData(ArrayList<CommonSubmissionData> commonSubmissionData) {
        this.commonSubmissionData = commonSubmissionData;
    }

    public void setDynamicWidgetData(ArrayList<ViewGroupBean> dynamicWidgetData) {
        this.dynamicWidgetData = dynamicWidgetData;
    }

    /**
     * The only setter for mappedLanguagesData; there is no setMappedLanguagesData.
     */
    public void setGnanPrakashQuestionData(ArrayList<MappedLanguagesData> mappedLanguagesData) {
        this.mappedLanguagesData = mappedLanguagesData;
    }

    public void setGreenPoints(String greenPoints) {
        this.greenPoints = greenPoints;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsStudentLogin(String isStudentLogin) {
        this.isStudentLogin = isStudentLogin;
    }

    public void setLearningProgress(String learningProgress) {
        this.learningProgress = learningProgress;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Assigns the capitalised SchoolId field directly; the lower-case parameter name does not
     * shadow it, so no this. is needed.
     */
    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSelectedMonth(String selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubmissionData(ArrayList<CommonSubmissionData> submissionData) {
        this.submissionData = submissionData;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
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

    public void setVtId(String vtId) {
        this.vtId = vtId;
    }
}
