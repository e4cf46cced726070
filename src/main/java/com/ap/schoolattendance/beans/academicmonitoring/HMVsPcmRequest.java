/*
 * Builds the JSON body of a dated submission tied to one school. It carries the caller's identity
 * and session fields, the school's UdiseCode and type, the date, a member count, an image string,
 * free-text other discussion, and an "AgendaItems" array of AgendaItem entries. The caller fills
 * each field with setters, and Gson writes them under the annotated keys. Nothing here checks or
 * defaults any value.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HMVsPcmRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UdiseCode")
    @Expose
    private String udiseCode;
    @SerializedName("SchoolType")
    @Expose
    private String schoolType;
    /**
     * The date is a plain string, with no parsing or pattern applied.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * A count carried as a string, so "5" and "05" are both sent as typed. Nothing checks that it
     * is a number.
     */
    @SerializedName("NoOfPcMemCount")
    @Expose
    private String noOfPcMemCount;
    /**
     * The image travels inline as one string inside the JSON body, so its whole content adds to
     * the request size; how it is encoded is left to the caller.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("OtherDiscussion")
    @Expose
    private String otherDiscussion;
    /**
     * The setter keeps the caller's list itself. An empty list is sent as an empty array, while an
     * unset list stays null and, under Gson's default settings, is left out.
     */
    @SerializedName("AgendaItems")
    @Expose
    private ArrayList<AgendaItem> agendaItems;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNoOfPcMemCount() {
        return noOfPcMemCount;
    }

    public void setNoOfPcMemCount(String noOfPcMemCount) {
        this.noOfPcMemCount = noOfPcMemCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOtherDiscussion() {
        return otherDiscussion;
    }

    public void setOtherDiscussion(String otherDiscussion) {
        this.otherDiscussion = otherDiscussion;
    }

    public ArrayList<AgendaItem> getAgendaItems() {
        return agendaItems;
    }

    public void setAgendaItems(ArrayList<AgendaItem> agendaItems) {
        this.agendaItems = agendaItems;
    }
}
