/*
 * Reply to a submission, carrying a response code and message and, under AvailedLeaveDetails, a
 * list of AvailedLeaveDetails entries that Gson builds one for each element of the JSON array.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeclareLocalHolidaySubmissionResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null rather than empty when the JSON omits the key, so check it before iterating or reading
     * its size.
     */
    @SerializedName("AvailedLeaveDetails")
    @Expose
    private ArrayList<AvailedLeaveDetails> availedLeaveDetails;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ArrayList<AvailedLeaveDetails> getAvailedLeaveDetails() {
        return availedLeaveDetails;
    }

    public void setAvailedLeaveDetails(ArrayList<AvailedLeaveDetails> availedLeaveDetails) {
        this.availedLeaveDetails = availedLeaveDetails;
    }
}
