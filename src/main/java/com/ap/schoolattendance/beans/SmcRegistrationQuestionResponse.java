/*
 * Receives a JSON reply that Gson fills by matching keys such as QuestionsList and ResponseCode to
 * the annotated fields. The two lists hold MapLanguageQuestions and MapLanguageOptions elements. A
 * key missing from the reply leaves its field null, so callers reading either list should expect
 * null as well as an empty list.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SmcRegistrationQuestionResponse {

    @SerializedName("OptionsList")
    @Expose
    private ArrayList<MapLanguageOptions> optionsList;
    @SerializedName("QuestionsList")
    @Expose
    private ArrayList<MapLanguageQuestions> questionsList;
    /**
     * The code is kept as text, so any check against an expected value must be a string
     * comparison.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<MapLanguageOptions> getOptionsList() {
        return optionsList;
    }

    public ArrayList<MapLanguageQuestions> getQuestionsList() {
        return questionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setOptionsList(ArrayList<MapLanguageOptions> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<MapLanguageQuestions> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
