/*
 * Holds a reply that Gson parses into a response code, a message, a submit flag kept as text, and
 * two lists of question and option entries. The Java names differ from the JSON keys, so the
 * mapping rests only on the SerializedName annotations: renaming a field is harmless, but changing
 * an annotation breaks parsing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLanguageResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The flag stays a String, so callers compare text rather than test a boolean; a missing key
     * leaves it null.
     */
    @SerializedName("isSubmitFlag")
    @Expose
    private String isSubmitFlag;
    /**
     * Despite its name, languagesList is filled from the QuestionsList key and holds question
     * entries.
     */
    @SerializedName("QuestionsList")
    @Expose
    private ArrayList<MapLanguageQuestions> languagesList;
    @SerializedName("OptionsList")
    @Expose
    private ArrayList<MapLanguageOptions> optionList;

    public String getIsSubmitFlag() {
        return isSubmitFlag;
    }

    public ArrayList<MapLanguageQuestions> getLanguagesList() {
        return languagesList;
    }

    public ArrayList<MapLanguageOptions> getOptionList() {
        return optionList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setIsSubmitFlag(String isSubmitFlag) {
        this.isSubmitFlag = isSubmitFlag;
    }

    public void setLanguagesList(ArrayList<MapLanguageQuestions> languagesList) {
        this.languagesList = languagesList;
    }

    public void setOptionList(ArrayList<MapLanguageOptions> optionList) {
        this.optionList = optionList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
