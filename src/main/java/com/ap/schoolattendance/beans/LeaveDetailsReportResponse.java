/*
 * Models the reply to a leave details report, holding a response code and message and the
 * EmployeeLeaveDetails array that Gson parses into a list.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeaveDetailsReportResponse {
    /**
     * The list is null, not empty, when the JSON has no EmployeeLeaveDetails key, and the getter
     * returns the stored list itself rather than a copy.
     */
    @Expose
    @SerializedName("EmployeeLeaveDetails")
    private ArrayList<EmployeeLeaveDetails> employeeLeaveDetails;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<EmployeeLeaveDetails> getEmployeeLeaveDetails() {
        return employeeLeaveDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setEmployeeLeaveDetails(ArrayList<EmployeeLeaveDetails> employeeLeaveDetails) {
        this.employeeLeaveDetails = employeeLeaveDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
