/*
 * Models the reply to a leave form data request: a response code and message and two lists of
 * LeaveFormDetails that Gson reads from two differently keyed JSON arrays.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaveFormDataResponse {
    /**
     * The keys LeaveCaptureDetails and LeaveCapture_Details differ only by an underscore. The
     * first fills leaveFromApproverDetailsList and the second fills leaveFromDetailsList;
     * whichever key the JSON lacks leaves its list null, so callers should check both.
     */
    @Expose
    @SerializedName("LeaveCaptureDetails")
    private ArrayList<LeaveFormDetails> leaveFromApproverDetailsList;
    @Expose
    @SerializedName("LeaveCapture_Details")
    private ArrayList<LeaveFormDetails> leaveFromDetailsList;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<LeaveFormDetails> getLeaveFromApproverDetailsList() {
        return leaveFromApproverDetailsList;
    }

    public ArrayList<LeaveFormDetails> getLeaveFromDetailsList() {
        return leaveFromDetailsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setLeaveFromApproverDetailsList(ArrayList<LeaveFormDetails> leaveFromApproverDetailsList) {
        this.leaveFromApproverDetailsList = leaveFromApproverDetailsList;
    }

    public void setLeaveFromDetailsList(ArrayList<LeaveFormDetails> leaveFromDetailsList) {
        this.leaveFromDetailsList = leaveFromDetailsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
