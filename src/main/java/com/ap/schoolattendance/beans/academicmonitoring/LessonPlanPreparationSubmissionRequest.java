/*
 * Collects one lesson plan submission for a chosen class, medium, section, subject, lesson and
 * topic, together with the teaching date range, the allotted periods and three approved-copy
 * strings. Every value is a String, so dates and period counts travel in whatever text form the
 * caller set. Gson writes each field under an upper-case key from SerializedName. Several keys
 * differ from the Java names, so the server sees the JSON key, not the field name.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonPlanPreparationSubmissionRequest {

    @SerializedName("ALLOTTED_PERIODS")
    @Expose
    private String allottedPeriods;
    /**
     * Field classId is written under the key CLASS, not CLASS_ID, and schoolType further down goes
     * out as SCHOOL_CATEGORY. Renaming a field leaves the JSON unchanged, but editing the
     * annotation changes what is sent.
     */
    @SerializedName("CLASS")
    @Expose
    private String classId;
    /**
     * The three approved-copy fields are separate slots. A default Gson skips null fields, so any
     * slot left unset is left out of the JSON.
     */
    @SerializedName("HM_APPROVED_COPY1")
    @Expose
    private String hmApprovedCopy1;
    @SerializedName("HM_APPROVED_COPY2")
    @Expose
    private String hmApprovedCopy2;
    @SerializedName("HM_APPROVED_COPY3")
    @Expose
    private String hmApprovedCopy3;
    @SerializedName("LESSON_ID")
    @Expose
    private String lessonId;
    @SerializedName("MEDIUM_ID")
    @Expose
    private String mediumId;
    @SerializedName("MODULE")
    @Expose
    private String module;
    @SerializedName("SCHOOL_CATEGORY")
    @Expose
    private String schoolType;
    @SerializedName("SECTION_ID")
    @Expose
    private String sectionId;
    /**
     * This key is SESSIONID, with no underscore, while the other multi-word keys in this class use
     * underscores.
     */
    @SerializedName("SESSIONID")
    @Expose
    private String sessionId;
    @SerializedName("SUBJECT_ID")
    @Expose
    private String subjectId;
    /**
     * Teaching start and end dates are plain strings. Nothing here checks their format or that the
     * start comes before the end.
     */
    @SerializedName("TEACHING_END_DATE")
    @Expose
    private String teachingEndDate;
    @SerializedName("TEACHING_START_DATE")
    @Expose
    private String teachingStartDate;
    @SerializedName("TOPIC_ID")
    @Expose
    private String topicId;
    /**
     * The upper-case field UdiseCode is serialized as SCHOOL_ID, and userId below it as USER_NAME,
     * so the JSON carries those names rather than the Java ones.
     */
    @SerializedName("SCHOOL_ID")
    @Expose
    private String UdiseCode;
    @SerializedName("USER_NAME")
    @Expose
    private String userId;
    @SerializedName("VERSION")
    @Expose
    private String version;

    public String getAllottedPeriods() {
        return allottedPeriods;
    }

    public String getClassId() {
        return classId;
    }

    public String getHmApprovedCopy1() {
        return hmApprovedCopy1;
    }

    public String getHmApprovedCopy2() {
        return hmApprovedCopy2;
    }

    public String getHmApprovedCopy3() {
        return hmApprovedCopy3;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTeachingEndDate() {
        return teachingEndDate;
    }

    public String getTeachingStartDate() {
        return teachingStartDate;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUdiseCode() {
        return UdiseCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAllottedPeriods(String allottedPeriods) {
        this.allottedPeriods = allottedPeriods;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setHmApprovedCopy1(String hmApprovedCopy1) {
        this.hmApprovedCopy1 = hmApprovedCopy1;
    }

    public void setHmApprovedCopy2(String hmApprovedCopy2) {
        this.hmApprovedCopy2 = hmApprovedCopy2;
    }

    public void setHmApprovedCopy3(String hmApprovedCopy3) {
        this.hmApprovedCopy3 = hmApprovedCopy3;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeachingEndDate(String teachingEndDate) {
        this.teachingEndDate = teachingEndDate;
    }

    public void setTeachingStartDate(String teachingStartDate) {
        this.teachingStartDate = teachingStartDate;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Assigns without "this." because the parameter udiseCode differs from the field UdiseCode
     * only in letter case, so the two names do not clash.
     */
    public void setUdiseCode(String udiseCode) {
        UdiseCode = udiseCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
