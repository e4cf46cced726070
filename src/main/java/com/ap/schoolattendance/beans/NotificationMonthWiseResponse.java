/*
 * Wraps a month-wise notification report reply: a response code and message, plus a list of
 * NotificationMonthWiseDetails rows that Gson fills from the MonthWise_Report array.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationMonthWiseResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The list is null, not empty, when the reply has no MonthWise_Report key, so check it before
     * iterating.
     */
    @SerializedName("MonthWise_Report")
    @Expose
    private ArrayList<NotificationMonthWiseDetails> monthWiseDetails;


    public ArrayList<NotificationMonthWiseDetails> getMonthWiseDetails() {
        return monthWiseDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setMonthWiseDetails(ArrayList<NotificationMonthWiseDetails> monthWiseDetails) {
        this.monthWiseDetails = monthWiseDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
