package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LPACountResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("PendingMediumCount")
    @Expose
    private ArrayList<HashMap<String,String>> pendingMediumCount;
    @SerializedName("PendingCountClass")
    @Expose
    private ArrayList<HashMap<String,String>> pendingCountClass;
    @SerializedName("PendingCountSubject")
    @Expose
    private ArrayList<HashMap<String,String>> pendingCountSubject;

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

    public ArrayList<HashMap<String,String>> getPendingMediumCount() {
        return pendingMediumCount;
    }

    public void setPendingMediumCount(ArrayList<HashMap<String,String>> pendingMediumCount) {
        this.pendingMediumCount = pendingMediumCount;
    }

    public ArrayList<HashMap<String,String>> getPendingCountClass() {
        return pendingCountClass;
    }

    public void setPendingCountClass(ArrayList<HashMap<String,String>> pendingCountClass) {
        this.pendingCountClass = pendingCountClass;
    }

    public ArrayList<HashMap<String,String>> getPendingCountSubject() {
        return pendingCountSubject;
    }

    public void setPendingCountSubject(ArrayList<HashMap<String,String>> pendingCountSubject) {
        this.pendingCountSubject = pendingCountSubject;
    }
}
