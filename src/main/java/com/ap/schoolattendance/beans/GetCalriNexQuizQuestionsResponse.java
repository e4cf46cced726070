/*
 * Holds the server's reply to a quiz-questions request as Gson reads it: a response code and
 * message, a display flag kept as text, and two separate flat lists, one of questions and one of
 * options. Gson fills each field by the key in its annotation, so a key missing from the JSON
 * leaves its field null, lists included.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCalriNexQuizQuestionsResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("DisplayCorrectAnswers")
    @Expose
    private String displayCorrectAnswers;
    /**
     * The field name starts with a capital letter, so setQuestions can assign it without this;
     * Gson still reads it from the Questions key.
     */
    @SerializedName("Questions")
    @Expose
    private ArrayList<CalriNexQuestionItem> Questions;
    /**
     * The options come from the OptionsList key, not from a key named Options.
     */
    @SerializedName("OptionsList")
    @Expose
    private ArrayList<CalriNexOptionItem> options;

    public String getDisplayCorrectAnswers() {
        return displayCorrectAnswers;
    }

    public ArrayList<CalriNexOptionItem> getOptions() {
        return options;
    }

    public ArrayList<CalriNexQuestionItem> getQuestions() {
        return Questions;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDisplayCorrectAnswers(String displayCorrectAnswers) {
        this.displayCorrectAnswers = displayCorrectAnswers;
    }

    public void setOptions(ArrayList<CalriNexOptionItem> options) {
        this.options = options;
    }

    public void setQuestions(ArrayList<CalriNexQuestionItem> questions) {
        Questions = questions;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
