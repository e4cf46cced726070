/*
 * Holds the parsed reply of the baseline assessment service: a list of field definitions to
 * render, a list of other details, a note, and a response code and message. Gson fills each field
 * from its annotated key, and both lists start empty, so callers can iterate them even when the
 * reply leaves those keys out.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaselineAssessmentDataResponse {

    /**
     * Stays an empty list if the reply has no BaseLine_Details key, but becomes null if the key is
     * present with a JSON null value.
     */
    @SerializedName("BaseLine_Details")
    @Expose
    private ArrayList<BaselineDetails> baselineDetailsList = new ArrayList<>();
    @SerializedName("Note")
    @Expose
    private String note;
    @SerializedName("Other_Details")
    @Expose
    private ArrayList<OtherDetails> otherDetailsArrayList = new ArrayList<>();
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<BaselineDetails> getBaselineDetailsList() {
        return baselineDetailsList;
    }

    public String getNote() {
        return note;
    }

    public ArrayList<OtherDetails> getOtherDetailsArrayList() {
        return otherDetailsArrayList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setBaselineDetailsList(ArrayList<BaselineDetails> baselineDetailsList) {
        this.baselineDetailsList = baselineDetailsList;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOtherDetailsArrayList(ArrayList<OtherDetails> otherDetailsArrayList) {
        this.otherDetailsArrayList = otherDetailsArrayList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
