/*
 * Parses a reply that carries a response code and message, remarks, an alert-visibility value and
 * a list of Designations entries. Gson fills each field from the key in its @SerializedName, and
 * every field except the list is a string.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SmcDesignationResponse
{

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    /**
     * Kept as a String rather than a boolean, so the caller decides which text means visible. Gson
     * leaves it null if the key is absent.
     */
    @SerializedName("IsAlertVisible")
    @Expose
    private String isAlertVisible;

    /**
     * A reply without "Designations" leaves the list null rather than empty, so callers must check
     * for null before iterating it.
     */
    @SerializedName("Designations")
    @Expose
    private ArrayList<Designations> designations;

    public ArrayList<Designations> getDesignations() {
        return designations;
    }

    public String getIsAlertVisible() {
        return isAlertVisible;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDesignations(ArrayList<Designations> designations) {
        this.designations = designations;
    }

    public void setIsAlertVisible(String isAlertVisible) {
        this.isAlertVisible = isAlertVisible;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
