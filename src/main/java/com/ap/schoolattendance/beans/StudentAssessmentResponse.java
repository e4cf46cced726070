package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentAssessmentResponse {
    @SerializedName("ResponseCode")
    String responseCode;

    @SerializedName("ResponseMessage")
    String responseMessage;

    /**
     * This is null when NamesData is absent, so iterate only after a null check; the getter
     * returns this same list, not a copy.
     */
    @SerializedName("NamesData")
    ArrayList<StudentAssessmentData> namesData;

    public ArrayList<StudentAssessmentData> getNamesData() {
        return namesData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setNamesData(ArrayList<StudentAssessmentData> namesData) {
        this.namesData = namesData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
