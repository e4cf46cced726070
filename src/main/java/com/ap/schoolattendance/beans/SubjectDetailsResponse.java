/*
 * Wraps a reply that Gson fills from ResponseCode, ResponseMessage and an ExamDetails array. The
 * code and message stay strings, so callers compare them as text.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectDetailsResponse {

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * Gson leaves this null, not empty, when the ExamDetails key is absent or null, so check it
     * before iterating.
     */
    @Expose
    @SerializedName("ExamDetails")
    private ArrayList<ExamDetails> examDetails;

    public ArrayList<ExamDetails> getExamDetails() {
        return examDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setExamDetails(ArrayList<ExamDetails> examDetails) {
        this.examDetails = examDetails;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
