/*
 * A game-data reply as Gson reads it: a response code and message, plus the list under "GameData".
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GamesDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Stays null when the reply has no "GameData" key, so callers must check it before iterating;
     * an empty JSON array gives an empty list instead.
     */
    @SerializedName("GameData")
    @Expose
    private ArrayList<GameDataList> gameData;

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

    public ArrayList<GameDataList> getGameData() {
        return gameData;
    }

    public void setGameData(ArrayList<GameDataList> gameData) {
        this.gameData = gameData;
    }
}
