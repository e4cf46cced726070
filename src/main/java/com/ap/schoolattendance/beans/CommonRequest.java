/*
 * Serves as one shared JSON request body. Callers set only the fields a given call needs, and Gson
 * writes each under the key in its @SerializedName. Under Gson's default settings, null fields are
 * left out, so unused fields add nothing to the body. Several keys differ from their field names,
 * some fields can be set but not read back, and every value is a String except the image payload,
 * which is a byte array.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonRequest {


    @Expose
    @SerializedName("AccessType")
    private String accessType;

    @Expose
    @SerializedName("ClassId")
    private String classId;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;

    /**
     * "Month", "MonthYearId" and "SelectedMonth" are three separate fields, so setting one leaves
     * the others null.
     */
    @Expose
    @SerializedName("Month")
    private String month;

    /**
     * Each id key is an independent field. Nothing here derives one id from another or checks that
     * they agree.
     */
    @Expose
    @SerializedName("MemberId")
    private String memberId;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("ModuleId")
    private String moduleId;

    @Expose
    @SerializedName("EmployeeId")
    private String employeeId;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("ComponentId")
    private String componentId;

    @Expose
    @SerializedName("SchoolCategory")
    private String schoolCategory;

    /**
     * The field is userFlag, but the JSON key is "LoginFlag", so getUserFlag and setUserFlag read
     * and write that key.
     */
    @Expose
    @SerializedName("LoginFlag")
    private String userFlag;

    @Expose
    @SerializedName("MandalId")
    private String mandalId;

    @Expose
    @SerializedName("StudentId")
    private String studentId;

    @Expose
    @SerializedName("ChildId")
    private String childId;

    /**
     * The key is upper-case "VTID", and Gson's key match is case-sensitive.
     */
    @Expose
    @SerializedName("VTID")
    private String vtId;

    @Expose
    @SerializedName("InputDate")
    private String inputDate;

    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * date and flowType have setters but no getters, so once set they show up only in the
     * serialized JSON.
     */
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("FlowType")
    private String flowType;

    /**
     * With Gson's default adapters, this byte[] is written as a JSON array of numbers, one per
     * byte, not as a text string.
     */
    @Expose
    @SerializedName("ImageBase64")
    private byte[] imageBase64;

    @Expose
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    @SerializedName("FinancialYear")
    private String financialYear;

    @Expose
    @SerializedName("AcademicYearId")
    private String academicYearId;

    @Expose
    @SerializedName("AcademicCycleId")
    private String academicCycleId;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Id")
    private String id;

    /**
     * Set only through setSubjectId, since there is no getter.
     */
    @Expose
    @SerializedName("SubjectId")
    private String subjectId;

    @Expose
    @SerializedName("IfscCode")
    private String ifscCode;

    /**
     * These two login and role markers are strings, not booleans, so the exact text set is what
     * goes out.
     */
    @Expose
    @SerializedName("IsStudentLogin")
    private String isStudentLogin;

    @Expose
    @SerializedName("IsPTMAuditor")
    private String isPTMAuditor;

    /**
     * The field name starts with a capital letter, and its key is "MeetingId", not
     * "MeetingDateId".
     */
    @Expose
    @SerializedName("MeetingId")
    private String MeetingDateId;

    @Expose
    @SerializedName("ObservationId")
    private String observationId;

    @Expose
    @SerializedName("MonthYearId")
    private String monthYearId;

    @Expose
    @SerializedName("QuestionId")
    private String questionId;

    /**
     * The key ends in upper-case "ID", unlike most other keys here.
     */
    @Expose
    @SerializedName("ExamID")
    private String examId;

    @Expose
    @SerializedName("JobRoleId")
    private String jobRoleId;

    @Expose
    @SerializedName("IssueId")
    private String issueId;

    @Expose
    @SerializedName("TeacherId")
    private String teacherId;

    @Expose
    @SerializedName("PlantId")
    private String plantId;

    @Expose
    @SerializedName("TradeId")
    private String tradeId;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("SubComponentId")
    private String subComponentId;

    @Expose
    @SerializedName("SelectedComponentId")
    private String selectedComponentId;

    @Expose
    @SerializedName("SelectedSubComponentId")
    private String selectedSubComponentId;

    @Expose
    @SerializedName("EstimationId")
    private String estimationId;

    @Expose
    @SerializedName("ApplicationType")
    private String applicationType;

    @Expose
    @SerializedName("SelectedMonth")
    private String selectedMonth;

    /**
     * The setters from here through setSelectedMonth have no matching getters. Their values leave
     * the object only through serialization.
     */
    public void setSelectedComponentId(String selectedComponentId) {
        this.selectedComponentId = selectedComponentId;
    }

    public void setSelectedSubComponentId(String selectedSubComponentId) {
        this.selectedSubComponentId = selectedSubComponentId;
    }

    public void setEstimationId(String estimationId) {
        this.estimationId = estimationId;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setSelectedMonth(String selectedMonth) {
        this.selectedMonth = selectedMonth;
    }


    /**
     * Getters return the stored value unchanged, or null for a field that was never set.
     */
    public String getAcademicCycleId() {
        return academicCycleId;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public String getAccessType() {
        return accessType;
    }

    public String getChildId() {
        return childId;
    }

    public String getClassId() {
        return classId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getExamId() {
        return examId;
    }

    public String getFinancialYear() {
        return financialYear;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it also change what is
     * serialized.
     */
    public byte[] getImageBase64() {
        return imageBase64;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getIsPTMAuditor() {
        return isPTMAuditor;
    }

    public String getIsStudentLogin() {
        return isStudentLogin;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getJobRoleId() {
        return jobRoleId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getMeetingDateId() {
        return MeetingDateId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthYearId() {
        return monthYearId;
    }

    public String getObservationId() {
        return observationId;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSchoolCategory() {
        return schoolCategory;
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

    public String getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSubComponentId() {
        return subComponentId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getUserFlag() {
        return userFlag;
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

    /**
     * Setters store values as given, with no trimming or validation. An empty string is still sent
     * as "", while null is dropped under default Gson settings.
     */
    public void setAcademicCycleId(String academicCycleId) {
        this.academicCycleId = academicCycleId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * Keeps the caller's array reference. Passing null clears the field, and a default Gson then
     * omits the "ImageBase64" key.
     */
    public void setImageBase64(byte[] imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setIsPTMAuditor(String isPTMAuditor) {
        this.isPTMAuditor = isPTMAuditor;
    }

    public void setIsStudentLogin(String isStudentLogin) {
        this.isStudentLogin = isStudentLogin;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setJobRoleId(String jobRoleId) {
        this.jobRoleId = jobRoleId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setMeetingDateId(String meetingDateId) {
        // Because the field name is capitalized, it differs from the lowercase parameter, so no
        // this. is needed.
        MeetingDateId = meetingDateId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthYearId(String monthYearId) {
        this.monthYearId = monthYearId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubComponentId(String subComponentId) {
        this.subComponentId = subComponentId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * Sets the value sent under "LoginFlag".
     */
    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Sets the value sent under the upper-case key "VTID".
     */
    public void setVtId(String vtId) {
        this.vtId = vtId;
    }

}
