/*
 * Reads a team-list reply: a response code and message plus the list of teams under the key
 * "Teams_List".
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TFTeamsListResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * There is no setter, so this list is filled only by Gson's reflection while parsing, and it
     * stays null when the key is missing.
     */
    @SerializedName("Teams_List")
    @Expose
    private ArrayList<Teams> teamsList;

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

    public ArrayList<Teams> getTeamsList() {
        return teamsList;
    }
}
