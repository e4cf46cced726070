/*
 * Holds a score-card reply parsed by Gson: a response code, a message and a list of Score rows
 * read from the Score array. If that key is absent, the list is null rather than empty.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PABehaviorScoreCardResponse {

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @SerializedName("Score")
    private List<Score> score;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns the stored list directly, not a copy.
     */
    public List<Score> getScore() {
        return score;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setScore(List<Score> score) {
        this.score = score;
    }
}
