/*
 * Receives a subjects reply: a response code, a message, and a "SubjectsData" array that Gson maps
 * into a list of SubjectsResponseData.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetSubjectsResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Has no setter; Gson assigns this private field directly while parsing, and it stays null if
     * the key is missing.
     */
    @SerializedName("SubjectsData")
    @Expose
    private ArrayList<SubjectsResponseData> subjectsData;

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

    /**
     * Returns the parsed list itself, not a copy.
     */
    public ArrayList<SubjectsResponseData> getSubjectsData() {
        return subjectsData;
    }
}
