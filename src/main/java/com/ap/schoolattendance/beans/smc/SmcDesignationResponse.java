/*
 * Models the reply that lists designations: a response code and message, an alert-visibility flag
 * and remarks held as strings, and a list of Designations rows, each read from the JSON key in its
 * annotation. IsAlertVisible is text, not a boolean, so callers compare its string value. A
 * missing key leaves its field null.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SmcDesignationResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("IsAlertVisible")
    @Expose
    private String isAlertVisible;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    /**
     * Each element is a Designations object whose expand flag starts false.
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
