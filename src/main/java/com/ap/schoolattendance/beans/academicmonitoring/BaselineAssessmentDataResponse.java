/*
 * A response bean that Gson fills with a code, a message, a note and two arrays. Items in
 * "BaseLine_Details" become BaselineDetails, and items in "Other_Details" become OtherDetails.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaselineAssessmentDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Both lists start empty because Gson builds the object with its no-argument constructor and
     * overwrites only the keys present in the JSON. A missing array therefore leaves an empty
     * list, and loops need no null check. A JSON null or a setter called with null can still
     * replace the list with null.
     */
    @SerializedName("BaseLine_Details")
    @Expose
    private ArrayList<BaselineDetails> baselineDetailsList = new ArrayList<>();

    @SerializedName("Other_Details")
    @Expose
    private ArrayList<OtherDetails> otherDetailsArrayList = new ArrayList<>();

    @SerializedName("Note")
    @Expose
    private String note;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<BaselineDetails> getBaselineDetailsList() {
        return baselineDetailsList;
    }

    public String getNote() {
        return note;
    }

    public ArrayList<OtherDetails> getOtherDetailsArrayList() {
        return otherDetailsArrayList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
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
}
