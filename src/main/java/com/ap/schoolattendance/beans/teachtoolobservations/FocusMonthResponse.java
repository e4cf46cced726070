/*
 * Reply holding several description strings, a Graph of DataPoint values and two priority lists,
 * which Gson fills from the JSON reply. Most fields take their key from @SerializedName, but graph
 * has none, so under Gson's default naming it is read from the lowercase key graph. A missing key
 * leaves its field null, and the two lists also start as null explicitly, so callers must check
 * them before iterating.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FocusMonthResponse {

    @SerializedName("FocusDescription")
    private String focusDescription;
    @Expose
    private Graph graph;
    @SerializedName("IndividualDescription")
    private String individualDescription;
    /**
     * The JSON key MentorFeedback fills this list even though the field and its accessors are
     * named individualPriority, so searching for either name alone will miss the other.
     */
    @SerializedName("MentorFeedback")
    private List<IndividualPriority> individualPriority = null;
    @SerializedName("MandalLevelPriority")
    private List<MandalLevelPriority> mandalLevelPriority = null;
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @SerializedName("ScoreDescription")
    private String scoreDescription;

    public String getFocusDescription() {
        return focusDescription;
    }

    public Graph getGraph() {
        return graph;
    }

    public String getIndividualDescription() {
        return individualDescription;
    }

    public List<IndividualPriority> getIndividualPriority() {
        return individualPriority;
    }

    public List<MandalLevelPriority> getMandalLevelPriority() {
        return mandalLevelPriority;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getScoreDescription() {
        return scoreDescription;
    }

    public void setFocusDescription(String focusDescription) {
        this.focusDescription = focusDescription;
    }

    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    public void setIndividualDescription(String individualDescription) {
        this.individualDescription = individualDescription;
    }

    /**
     * Replaces the whole list reference; null is accepted, and the getter then returns null.
     */
    public void setIndividualPriority(List<IndividualPriority> individualPriority) {
        this.individualPriority = individualPriority;
    }

    public void setMandalLevelPriority(List<MandalLevelPriority> mandalLevelPriority) {
        this.mandalLevelPriority = mandalLevelPriority;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setScoreDescription(String scoreDescription) {
        this.scoreDescription = scoreDescription;
    }

}
