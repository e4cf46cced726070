/*
 * Describes one team as read from JSON: its id, name and size, its game, its gender and its age
 * category. The game and the age category each arrive as an id plus a display name. Every value,
 * including Team_Size, is kept as a String, so sorting or arithmetic by size needs an explicit
 * parse, which fails on a blank or non-numeric value. Keys are matched case-sensitively, so
 * "Team_ID" and "Game_Id" differ in case and must be kept exactly as written.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Teams {

    @SerializedName("Team_ID")
    @Expose
    private String teamId;
    @SerializedName("Team_Name")
    @Expose
    private String teamName;
    @SerializedName("Team_Size")
    @Expose
    private String teamSize;
    @SerializedName("Game_Name")
    @Expose
    private String gameName;
    @SerializedName("Game_Id")
    @Expose
    private String gameId;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Age_Category_Name")
    @Expose
    private String ageCatName;
    @SerializedName("Age_Category_Id")
    @Expose
    private String ageCatId;

    public String getAgeCatId() {
        return ageCatId;
    }

    public String getAgeCatName() {
        return ageCatName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGender() {
        return gender;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamSize() {
        return teamSize;
    }

    public void setAgeCatId(String ageCatId) {
        this.ageCatId = ageCatId;
    }

    public void setAgeCatName(String ageCatName) {
        this.ageCatName = ageCatName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamSize(String teamSize) {
        this.teamSize = teamSize;
    }
}
