/*
 * Carries a reply parsed by Gson: a response code, a message and a list of SubmittedDeviceData
 * entries read from the JSON array of the same name. All three are plain fields with getters and
 * setters and no checks.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceTaggingSubmissionResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Stays null, not empty, when the reply has no SubmittedDeviceData key, so callers should
     * check it before iterating.
     */
    @SerializedName("SubmittedDeviceData")
    @Expose
    private ArrayList<SubmittedDeviceData> submittedDeviceData;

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

    public ArrayList<SubmittedDeviceData> getSubmittedDeviceData() {
        return submittedDeviceData;
    }

    public void setSubmittedDeviceData(ArrayList<SubmittedDeviceData> submittedDeviceData) {
        this.submittedDeviceData = submittedDeviceData;
    }
}
