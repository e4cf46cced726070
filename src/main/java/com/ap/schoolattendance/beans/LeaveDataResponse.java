/*
 * Models the reply to a leave data request: a response code and message plus three lists that Gson
 * fills from the JSON arrays under the mapped keys. Getters hand back the stored lists themselves,
 * so changes a caller makes to a returned list show up in this object.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaveDataResponse {
    /**
     * The field is named halfPayLeaveDetails but reads the LeaveOptions array, the same key and
     * element type that LeaveDetails maps to leaveOptionDetails.
     */
    @Expose
    @SerializedName("LeaveOptions")
    private ArrayList<LeaveSubDetails> halfPayLeaveDetails;
    @Expose
    @SerializedName("LeaveOrSpecialDutyBalanceData")
    private ArrayList<LeaveOrSpecialDutyBalanceData> leaveBalanceData;
    /**
     * When a key is missing from the JSON, Gson leaves the matching field null. Callers should
     * therefore check each list for null, not only for emptiness, before iterating.
     */
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("SpecialDutyLocations")
    private ArrayList<SpecialDutyLocations> specialDutyLocations;

    public ArrayList<LeaveSubDetails> getHalfPayLeaveDetails() {
        return halfPayLeaveDetails;
    }

    public ArrayList<LeaveOrSpecialDutyBalanceData> getLeaveBalanceData() {
        return leaveBalanceData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SpecialDutyLocations> getSpecialDutyLocations() {
        return specialDutyLocations;
    }

    public void setHalfPayLeaveDetails(ArrayList<LeaveSubDetails> halfPayLeaveDetails) {
        this.halfPayLeaveDetails = halfPayLeaveDetails;
    }

    public void setLeaveBalanceData(ArrayList<LeaveOrSpecialDutyBalanceData> leaveBalanceData) {
        this.leaveBalanceData = leaveBalanceData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSpecialDutyLocations(ArrayList<SpecialDutyLocations> specialDutyLocations) {
        this.specialDutyLocations = specialDutyLocations;
    }
}
