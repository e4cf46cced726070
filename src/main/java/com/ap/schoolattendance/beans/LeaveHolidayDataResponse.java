/*
 * Maps a JSON reply through Gson into a response code, a message and a list of AvailedLeaveDetails
 * entries, each bound to its key by @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaveHolidayDataResponse {

    @SerializedName("AvailedLeaveDetails")
    @Expose
    private ArrayList<AvailedLeaveDetails> availedLeaveDetails;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are seen by this
     * object. The list is null if the reply had no AvailedLeaveDetails key.
     */
    public ArrayList<AvailedLeaveDetails> getAvailedLeaveDetails() {
        return availedLeaveDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setAvailedLeaveDetails(ArrayList<AvailedLeaveDetails> availedLeaveDetails) {
        this.availedLeaveDetails = availedLeaveDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
