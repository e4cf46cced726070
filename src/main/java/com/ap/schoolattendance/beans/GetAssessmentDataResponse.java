/*
 * Receives the reply to an assessment-data request. Gson fills the code, the message and the list
 * from the JSON keys named in @SerializedName, and callers read them through the getters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAssessmentDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Gson turns each element of the AssessmentList array into an Exams object. If the key is
     * absent, the list stays null rather than empty, so callers must check it before iterating.
     */
    @SerializedName("AssessmentList")
    @Expose
    private ArrayList<Exams> assessmentList;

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

    public ArrayList<Exams> getAssessmentList() {
        return assessmentList;
    }

    public void setAssessmentList(ArrayList<Exams> assessmentList) {
        this.assessmentList = assessmentList;
    }
}
