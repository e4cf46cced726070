/*
 * Wraps a server reply that carries a list of MonthViewData under the Data key, together with a
 * response code and message. Gson fills all three fields. When Data is absent the list is null,
 * not empty, so check the response code and check for null before iterating.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MonthDataResponse {
    @SerializedName("Data")
    @Expose
    private ArrayList<MonthViewData> monthViewData;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public MonthDataResponse() {
    }

    public ArrayList<MonthViewData> getMonthViewData() {
        return monthViewData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setMonthViewData(ArrayList<MonthViewData> monthViewData) {
        this.monthViewData = monthViewData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
