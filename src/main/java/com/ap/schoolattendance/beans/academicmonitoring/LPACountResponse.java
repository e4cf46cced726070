/*
 * Holds the reply to a pending-count request as Gson reads it: a response code and message plus
 * three lists of pending counts, one each for medium, class and subject. Each field is filled from
 * the JSON key in its annotation and read back through the getters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LPACountResponse {

    /**
     * The code arrives as a String, so callers must compare it as text rather than as a number.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * This key is "PendingMediumCount", unlike "PendingCountClass" and "PendingCountSubject"
     * below, and each must match the server's key exactly or its list stays null.
     */
    @SerializedName("PendingMediumCount")
    @Expose
    private ArrayList<PendingCountMedium> pendingMediumCount;
    @SerializedName("PendingCountClass")
    @Expose
    private ArrayList<PendingCountClass> pendingCountClass;
    @SerializedName("PendingCountSubject")
    @Expose
    private ArrayList<PendingCountSubject> pendingCountSubject;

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

    public ArrayList<PendingCountMedium> getPendingMediumCount() {
        return pendingMediumCount;
    }

    public void setPendingMediumCount(ArrayList<PendingCountMedium> pendingMediumCount) {
        this.pendingMediumCount = pendingMediumCount;
    }

    public ArrayList<PendingCountClass> getPendingCountClass() {
        return pendingCountClass;
    }

    public void setPendingCountClass(ArrayList<PendingCountClass> pendingCountClass) {
        this.pendingCountClass = pendingCountClass;
    }

    public ArrayList<PendingCountSubject> getPendingCountSubject() {
        return pendingCountSubject;
    }

    public void setPendingCountSubject(ArrayList<PendingCountSubject> pendingCountSubject) {
        this.pendingCountSubject = pendingCountSubject;
    }
}
