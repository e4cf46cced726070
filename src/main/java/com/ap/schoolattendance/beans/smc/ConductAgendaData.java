/*
 * Describes one meeting agenda entry as it travels in JSON. Agenda, sub-agenda and subject each
 * appear as an id/name pair, alongside the owning meeting id, a resolution, an estimated time, a
 * type and free text under Others. Each field maps to the JSON key in its annotation. Every
 * accessor only reads or replaces one string, so the class derives no values and checks nothing.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConductAgendaData {
    @SerializedName("AgendaId")
    @Expose
    private String agendaId;
    @SerializedName("AgendaName")
    @Expose
    private String agendaName;

    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    /**
     * The resolution is free text stored as received, with no length or content check in this
     * class.
     */
    @SerializedName("Resolution")
    @Expose
    private String resolution;

    /**
     * Estimated time is plain text. No unit or format is enforced here, so any parsing falls to
     * the code that reads it.
     */
    @SerializedName("EstimatedTime")
    @Expose
    private String estimatedTime;
    @SerializedName("SubAgendaId")
    @Expose
    private String subAgendaId;
    @SerializedName("SubAgendaName")
    @Expose
    private String subAgendaName;

    @SerializedName("MeetingId")
    @Expose
    private String meetingId;
    /**
     * Type and Others are opaque strings. This class gives them no meaning, so callers must agree
     * on their values with the server.
     */
    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("Others")
    @Expose
    private String others;

    public String getAgendaId() {
        return agendaId;
    }

    public String getAgendaName() {
        return agendaName;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getOthers() {
        return others;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSubAgendaId() {
        return subAgendaId;
    }

    public String getSubAgendaName() {
        return subAgendaName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getType() {
        return type;
    }

    public void setAgendaId(String agendaId) {
        this.agendaId = agendaId;
    }

    public void setAgendaName(String agendaName) {
        this.agendaName = agendaName;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSubAgendaId(String subAgendaId) {
        this.subAgendaId = subAgendaId;
    }

    public void setSubAgendaName(String subAgendaName) {
        this.subAgendaName = subAgendaName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
