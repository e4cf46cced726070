/*
 * Reply holding a training form: questions under "QuestionList" and options under "OptionsList" as
 * two separate lists, plus the status code and message.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FLNTrainingResponse {

    /**
     * Options form their own flat list rather than being nested in each question. Each option's
     * ComponentID is the only field it shares with a question, and either list is null if its key
     * is missing.
     */
    @SerializedName("OptionsList")
    @Expose
    private ArrayList<FLNTrainingOptionsList> optionsList;
    /**
     * The Java name questionsList differs from the key "QuestionList"; only the annotation string
     * decides which JSON is read.
     */
    @SerializedName("QuestionList")
    @Expose
    private ArrayList<FLNTrainingQuestionListModel> questionsList;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<FLNTrainingOptionsList> getOptionsList() {
        return optionsList;
    }

    public ArrayList<FLNTrainingQuestionListModel> getQuestionsList() {
        return questionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setOptionsList(ArrayList<FLNTrainingOptionsList> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<FLNTrainingQuestionListModel> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
