/*
 * Carries one agenda item of a meeting submission. It is built either from the selections through
 * one of its two constructors, or empty and then filled through setters, and Gson writes it under
 * the annotated keys. Ids and names travel as separate strings with free-text "other" fields
 * beside them, and the meeting id, type and time are set only through setters.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One agenda item of an SMC meeting: chosen agenda, sub-agenda and topic, their "other" texts, the
 * resolution and remarks.
 */
public class SubmitAgenda {

    /**
     * Every field is a String, so ids such as AgendaId pass through as text and no numeric check
     * happens here.
     */
    @SerializedName("AgendaId")
    @Expose
    private String agendaId;
    @SerializedName("AgendaName")
    @Expose
    private String agendaName;
    @SerializedName("SubAgendaId")
    @Expose
    private String subAgendaId;
    @SerializedName("SubAgendaName")
    @Expose
    private String subAgendaName;
    /**
     * The subject pair is set only by the eight-argument constructor or the setters; the
     * five-argument constructor leaves it null.
     */
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * Of the three other-text fields, only topicOther is set by a constructor (the eight-argument
     * one), while agendaOther and subAgendaOther are set only through their setters.
     */
    @SerializedName("AgendaOther")
    @Expose
    private String agendaOther;
    @SerializedName("SubAgendaOther")
    @Expose
    private String subAgendaOther;
    @SerializedName("TopicOther")
    @Expose
    private String topicOther;
    /**
     * This general "Other" text is the one free-text field that both constructors set.
     */
    @SerializedName("Other")
    @Expose
    private String other;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * No constructor sets the meeting id, type or estimated time, so each stays null until its
     * setter is called.
     */
    @SerializedName("MeetingId")
    @Expose
    private String meetingId;
    /**
     * The time is held as a String with no format enforced here, and whatever text is set is sent
     * unchanged.
     */
    @SerializedName("EstimatedTime")
    @Expose
    private String estimatedTime;
    /**
     * Resolution and ResolutionName are separate keys, and nothing here keeps one consistent with
     * the other when either setter is called.
     */
    @SerializedName("Resolution")
    @Expose
    private String resolution;
    @SerializedName("ResolutionName")
    @Expose
    private String resolutionName;
    @SerializedName("PreResolutionName")
    @Expose
    private String preResolutionName;
    @SerializedName("PreResolutionRemarks")
    @Expose
    private String preResolutionRemarks;
    /**
     * This "Remarks" key belongs to the agenda item, and SubmitAgendaRequest has its own "Remarks"
     * at its own level, so the two do not overwrite each other.
     */
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    /**
     * Leaves every field null; Gson also uses this constructor when it builds instances while
     * parsing.
     */
    public SubmitAgenda() {
    }

    /**
     * Sets the agenda and sub-agenda ids and names and the general other text; for example, new
     * SubmitAgenda("1", "A", "2", "B", "x") leaves subjectId, topicOther, resolution and remarks
     * null.
     */
    public SubmitAgenda(String agendaId, String agendaName, String subAgendaId, String subAgendaName, String other) {
        this.agendaId = agendaId;
        this.agendaName = agendaName;
        this.subAgendaId = subAgendaId;
        this.subAgendaName = subAgendaName;
        this.other = other;
    }

    /**
     * Adds the subject id and name and the topic other text to the five-argument form. The other
     * parameter comes before topicOther, so swapping the last two arguments still compiles but
     * stores each text in the wrong field.
     */
    public SubmitAgenda(String agendaId, String agendaName, String subAgendaId, String subAgendaName, String subjectId, String subjectName, String other, String topicOther) {
        this.agendaId = agendaId;
        this.agendaName = agendaName;
        this.subAgendaId = subAgendaId;
        this.subAgendaName = subAgendaName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.other = other;
        this.topicOther = topicOther;
    }

    public String getAgendaId() {
        return agendaId;
    }

    public void setAgendaId(String agendaId) {
        this.agendaId = agendaId;
    }

    public String getAgendaName() {
        return agendaName;
    }

    public void setAgendaName(String agendaName) {
        this.agendaName = agendaName;
    }

    public String getSubAgendaId() {
        return subAgendaId;
    }

    public void setSubAgendaId(String subAgendaId) {
        this.subAgendaId = subAgendaId;
    }

    public String getSubAgendaName() {
        return subAgendaName;
    }

    public void setSubAgendaName(String subAgendaName) {
        this.subAgendaName = subAgendaName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAgendaOther() {
        return agendaOther;
    }

    public void setAgendaOther(String agendaOther) {
        this.agendaOther = agendaOther;
    }

    public String getSubAgendaOther() {
        return subAgendaOther;
    }

    public void setSubAgendaOther(String subAgendaOther) {
        this.subAgendaOther = subAgendaOther;
    }

    public String getTopicOther() {
        return topicOther;
    }

    public void setTopicOther(String topicOther) {
        this.topicOther = topicOther;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolutionName() {
        return resolutionName;
    }

    public void setResolutionName(String resolutionName) {
        this.resolutionName = resolutionName;
    }

    public String getPreResolutionName() {
        return preResolutionName;
    }

    public void setPreResolutionName(String preResolutionName) {
        this.preResolutionName = preResolutionName;
    }

    public String getPreResolutionRemarks() {
        return preResolutionRemarks;
    }

    public void setPreResolutionRemarks(String preResolutionRemarks) {
        this.preResolutionRemarks = preResolutionRemarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
