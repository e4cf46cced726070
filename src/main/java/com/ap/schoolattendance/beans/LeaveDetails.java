/*
 * Models a response holding a list of LeaveData records under Leave_Data and a list of leave
 * options under LeaveOptions, together with a response code and message, all read by Gson from
 * JSON.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaveDetails {
    @Expose
    @SerializedName("Leave_Data")
    private ArrayList<LeaveData> leaveDataList;
    @Expose
    @SerializedName("LeaveOptions")
    private ArrayList<LeaveSubDetails> leaveOptionDetails;
    /**
     * responseCode and responseMessage are package-private, unlike the two lists, so same-package
     * code can read them directly. Both stay null if their keys are absent.
     */
    @Expose
    @SerializedName("ResponseCode")
    String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    String responseMessage;

    public ArrayList<LeaveData> getLeaveDataList() {
        return leaveDataList;
    }

    public ArrayList<LeaveSubDetails> getLeaveOptionDetails() {
        return leaveOptionDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setLeaveDataList(ArrayList<LeaveData> leaveDataList) {
        this.leaveDataList = leaveDataList;
    }

    public void setLeaveOptionDetails(ArrayList<LeaveSubDetails> leaveOptionDetails) {
        this.leaveOptionDetails = leaveOptionDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
