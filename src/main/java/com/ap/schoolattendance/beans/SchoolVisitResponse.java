/*
 * Receives the question set for a school visit: Gson fills the question, option and sub-question
 * lists plus a response code and message from the reply JSON. The three lists arrive separately,
 * and this class does nothing to link options or sub-questions to their questions.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolVisitResponse
{

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("QuestionList")
    private ArrayList<Questions> questions;

    @SerializedName("Options")
    private ArrayList<OptionsModel> optionsModelList;

    @SerializedName("SubQuestionList")
    private ArrayList<SubQuestions> subQuestions;


    public ArrayList<OptionsModel> getOptionsList() {
        return optionsModelList;
    }

    public ArrayList<Questions> getQuestionLists() {
        return questions;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SubQuestions> getSubQuestionLists() {
        return subQuestions;
    }

    public void setOptionsList(ArrayList<OptionsModel> optionsList) {
        this.optionsModelList = optionsList;
    }

    public void setQuestionLists(ArrayList<Questions> questionLists) {
        this.questions = questionLists;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSubQuestionLists(ArrayList<SubQuestions> subQuestionLists) {
        this.subQuestions = subQuestionLists;
    }
}
