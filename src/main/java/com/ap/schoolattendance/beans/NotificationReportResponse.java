/*
 * Maps the reply to a notification report request. It holds a response code and message plus the
 * Notifications_Report array, which Gson turns into a list of NotificationReport rows of month and
 * sent count.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationReportResponse {

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;


    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;


    /**
     * This is null when the JSON has no Notifications_Report key, while an empty JSON array gives
     * an empty list, so callers must handle both.
     */
    @Expose
    @SerializedName("Notifications_Report")
    private ArrayList<NotificationReport> monthYearList;

    public ArrayList<NotificationReport> getMonthYearList() {
        return monthYearList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setMonthYearList(ArrayList<NotificationReport> monthYearList) {
        this.monthYearList = monthYearList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
