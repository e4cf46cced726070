/*
 * Holds a fuller score-card reply that Gson parses. It has the same ResponseCode, ResponseMessage
 * and Score list as PABehaviorScoreCardResponse, plus a graph object, a BehaviorScore list and two
 * description strings. Each field is bound to the key in its annotation and stays null when the
 * reply omits that key, so callers check before use.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PATeacherScoreCardResponse {

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * The key here is lowercase graph, unlike the capitalised keys around it. Gson matches names
     * case-sensitively, so this spelling must match the reply exactly.
     */
    @SerializedName("graph")
    private Graph graph;
    @SerializedName("Score")
    private List<Score> score;
    @SerializedName("BehaviorScore")
    private List<BehaviorScore> behaviorScore;
    @SerializedName("ElementDescription")
    private String elementDescription;
    @SerializedName("BehaviorDescription")
    private String behaviorDescription;

    public String getBehaviorDescription() {
        return behaviorDescription;
    }

    public List<BehaviorScore> getBehaviorScore() {
        return behaviorScore;
    }

    public String getElementDescription() {
        return elementDescription;
    }

    public Graph getGraph() {
        return graph;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<Score> getScore() {
        return score;
    }

    public void setBehaviorDescription(String behaviorDescription) {
        this.behaviorDescription = behaviorDescription;
    }

    public void setBehaviorScore(List<BehaviorScore> behaviorScore) {
        this.behaviorScore = behaviorScore;
    }

    public void setElementDescription(String elementDescription) {
        this.elementDescription = elementDescription;
    }

    public void setGraph(Graph graph) {
        this.graph = graph;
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
