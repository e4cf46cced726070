/*
 * Decodes the reply to a device details request: a list of device types, a list of issues, and a
 * response code and message. Gson maps DeviceTypesData to deviceTypesList and Issues to
 * issuesList.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceDetailsResponse {

    @Expose
    @SerializedName("DeviceTypesData")
    private ArrayList<DeviceTypes> deviceTypesList;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * Either list is null rather than empty when its key is missing from the reply, so check for
     * null before iterating.
     */
    @Expose
    @SerializedName("Issues")
    private ArrayList<Issues> issuesList;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    public ArrayList<DeviceTypes> getDeviceTypesList() {
        return deviceTypesList;
    }

    public ArrayList<Issues> getIssuesList() {
        return issuesList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDeviceTypesList(ArrayList<DeviceTypes> deviceTypesList) {
        this.deviceTypesList = deviceTypesList;
    }

    public void setIssuesList(ArrayList<Issues> issuesList) {
        this.issuesList = issuesList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
