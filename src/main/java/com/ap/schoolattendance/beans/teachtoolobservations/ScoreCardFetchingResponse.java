/*
 * Carries a score-card reply as two lists of ScoreCardData, one read from BehaviourScoreCard and
 * one from ElementScoreCard, alongside the response code and message.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScoreCardFetchingResponse {

    /**
     * Declared as ArrayList, so Gson builds ArrayList instances here. Either list is null when its
     * key is missing from the JSON.
     */
    @SerializedName("BehaviourScoreCard")
    private ArrayList<ScoreCardData> behaviourScoreCardList;

    @SerializedName("ElementScoreCard")
    private ArrayList<ScoreCardData> elementScoreCardList;

    /**
     * The code is kept as a String, so any check against a success value must be a string
     * comparison.
     */
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this response.
     */
    public ArrayList<ScoreCardData> getBehaviourScoreCardList() {
        return behaviourScoreCardList;
    }

    public ArrayList<ScoreCardData> getElementScoreCardList() {
        return elementScoreCardList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setBehaviourScoreCardList(ArrayList<ScoreCardData> behaviourScoreCardList) {
        this.behaviourScoreCardList = behaviourScoreCardList;
    }

    public void setElementScoreCardList(ArrayList<ScoreCardData> elementScoreCardList) {
        this.elementScoreCardList = elementScoreCardList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
