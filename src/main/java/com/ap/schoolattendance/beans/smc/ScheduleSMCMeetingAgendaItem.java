/*
 * Represents one agenda card used when scheduling a meeting. It holds agenda, sub-agenda and
 * subject as id/name pairs, three free-text "other" fields and a local card count. The constructor
 * fills every field except agendaOther and subAgendaOther, which are set only through setters or
 * Gson. Several Java names differ from their JSON keys: agenda maps to AgendaName, subAgenda to
 * SubAgendaName and topicOne to SubjectName.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleSMCMeetingAgendaItem {

    @SerializedName("AgendaName")
    private String agenda;
    @SerializedName("AgendaId")
    private String agendaId;
    @SerializedName("SubAgendaName")
    private String subAgenda;
    @SerializedName("SubAgendaId")
    private String subAgendaId;
    @SerializedName("SubjectId")
    private String subjectId;
    @SerializedName("SubjectName")
    private String topicOne;

    @SerializedName("AgendaOther")
    @Expose
    private String agendaOther;
    @SerializedName("SubAgendaOther")
    @Expose
    private String subAgendaOther;
    @SerializedName("Other")
    @Expose
    private String other;
    /**
     * cardCount has no SerializedName, so if Gson includes it, it is keyed by its own name. When
     * Gson builds an instance without calling the constructor, it starts at zero.
     */
    private int cardCount;

    /**
     * cardCount comes first, and the rest follow in field order. The last argument goes to the
     * field serialized as Other, not to AgendaOther or SubAgendaOther.
     */
    public ScheduleSMCMeetingAgendaItem(int cardCount, String agenda, String agendaId, String subAgenda, String subAgendaId, String subjectId, String topicOne, String other) {
        this.cardCount = cardCount;
        this.agenda = agenda;
        this.agendaId = agendaId;
        this.subAgenda = subAgenda;
        this.subAgendaId = subAgendaId;
        this.subjectId = subjectId;
        this.topicOne = topicOne;
        this.other = other;
    }

    public String getAgenda() {
        return agenda;
    }

    public String getAgendaId() {
        return agendaId;
    }

    public String getAgendaOther() {
        return agendaOther;
    }

    public int getCardCount() {
        return cardCount;
    }

    public String getSubAgenda() {
        return subAgenda;
    }

    public String getSubAgendaId() {
        return subAgendaId;
    }

    public String getSubAgendaOther() {
        return subAgendaOther;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTopicOne() {
        return topicOne;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public void setAgendaId(String agendaId) {
        this.agendaId = agendaId;
    }

    public void setAgendaOther(String agendaOther) {
        this.agendaOther = agendaOther;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public void setSubAgenda(String subAgenda) {
        this.subAgenda = subAgenda;
    }

    public void setSubAgendaId(String subAgendaId) {
        this.subAgendaId = subAgendaId;
    }

    public void setSubAgendaOther(String subAgendaOther) {
        this.subAgendaOther = subAgendaOther;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTopicOne(String topicOne) {
        this.topicOne = topicOne;
    }

    /**
     * Prints cardCount and the six id and name strings. agendaOther, subAgendaOther and other are
     * not included.
     */
    @Override
    public String toString() {
        return "ScheduleSMCMeetingAgendaItem{" +
                "cardCount=" + cardCount +
                ", agenda='" + agenda + '\'' +
                ", agendaId='" + agendaId + '\'' +
                ", subAgenda='" + subAgenda + '\'' +
                ", subAgendaId='" + subAgendaId + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", topicOne='" + topicOne + '\'' +

                '}';
    }
}
