/*
 * Gathers a meeting submission: user and session fields, the school id, the meeting date and
 * overall remarks, then the list of agenda items and two further lists of common and
 * dynamic-widget data. Gson writes each field under its annotated key and serializes each nested
 * object in turn inside its array.
 */
package com.ap.schoolattendance.beans.smc;

import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.common.ViewGroupBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitAgendaRequest {

    /**
     * The user is sent under "UserId" and the school under "SchoolId", each as the string that was
     * set.
     */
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
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    /**
     * The date is a String passed through as set, and this class imposes no format on it.
     */
    @SerializedName("MeetingDate")
    @Expose
    private String meetingDate;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Each element is a SubmitAgenda, written as a JSON object in the "AgendaItems" array in the
     * list's order.
     */
    @SerializedName("AgendaItems")
    @Expose
    private ArrayList<SubmitAgenda> agendaItems;
    /**
     * This list and the widget list below are each written as a JSON array under their key, or
     * left out under Gson's defaults when null.
     */
    @SerializedName("CommonSubmissionData")
    @Expose
    private ArrayList<CommonSubmissionData> commonSubmissionData;
    @SerializedName("DynamicWidgetSubmissionBean")
    @Expose
    private ArrayList<ViewGroupBean> dynamicWidgetSubmissionBean;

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

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ArrayList<SubmitAgenda> getAgendaItems() {
        return agendaItems;
    }

    /**
     * The setter keeps the given list reference, so items the caller adds before serialization are
     * included.
     */
    public void setAgendaItems(ArrayList<SubmitAgenda> agendaItems) {
        this.agendaItems = agendaItems;
    }

    public ArrayList<CommonSubmissionData> getCommonSubmissionData() {
        return commonSubmissionData;
    }

    public void setCommonSubmissionData(ArrayList<CommonSubmissionData> commonSubmissionData) {
        this.commonSubmissionData = commonSubmissionData;
    }

    public ArrayList<ViewGroupBean> getDynamicWidgetSubmissionBean() {
        return dynamicWidgetSubmissionBean;
    }

    public void setDynamicWidgetSubmissionBean(ArrayList<ViewGroupBean> dynamicWidgetSubmissionBean) {
        this.dynamicWidgetSubmissionBean = dynamicWidgetSubmissionBean;
    }
}
