/*
 * Receives an inspection reply made of two lists, questions and sub-questions, beside the code and
 * message. Gson fills each list element by element from the matching JSON array.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolInspectionPDFRes {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("QuestionsList")
    @Expose
    private ArrayList<QuestionsList> questionsList;
    /**
     * Sub-questions arrive as a separate flat list rather than nested under their questions, and
     * nothing in this class links the two lists. Any pairing of them is left to the caller, and
     * either list is null when its key is absent.
     */
    @SerializedName("SubQuestionsList")
    @Expose
    private ArrayList<SubQuestionsList> subQuestionsList;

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

    public ArrayList<QuestionsList> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(ArrayList<QuestionsList> questionsList) {
        this.questionsList = questionsList;
    }

    public ArrayList<SubQuestionsList> getSubQuestionsList() {
        return subQuestionsList;
    }

    public void setSubQuestionsList(ArrayList<SubQuestionsList> subQuestionsList) {
        this.subQuestionsList = subQuestionsList;
    }
}
