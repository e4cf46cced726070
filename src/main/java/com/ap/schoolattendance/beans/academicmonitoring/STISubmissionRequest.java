/*
 * Builds the JSON body for submitting agenda items for a date: a list of AgendaItem_STI entries
 * together with the school, session, user, module and version values, each written by Gson under
 * its annotated key.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class STISubmissionRequest {

    /**
     * Serialized as a JSON array under "Agenda_Items", with each element written through
     * AgendaItem_STI's own annotations. An empty list gives an empty array, and a null one is left
     * out under Gson's defaults.
     */
    @SerializedName("Agenda_Items")
    @Expose
    private ArrayList<AgendaItem_STI> agendaItems;

    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("Module")
    @Expose
    private String module;


    /**
     * The Java names differ from the keys: schoolType is sent as "School_Category" and UdiseCode
     * as "School_Id", so callers set these through setSchoolType and setUdiseCode.
     */
    @SerializedName("School_Category")
    @Expose
    private String schoolType;


    @SerializedName("School_Id")
    @Expose
    private String UdiseCode;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("Version")
    @Expose
    private String version;

    public ArrayList<AgendaItem_STI> getAgendaItems() {
        return agendaItems;
    }

    public String getDate() {
        return date;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSessionId() {
        return sessionId;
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

    public void setAgendaItems(ArrayList<AgendaItem_STI> agendaItems) {
        this.agendaItems = agendaItems;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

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
