/*
 * Builds the JSON request for the list of students of a team or game, naming the school, game,
 * team, gender, age category and session. Each field is a String bound by Gson to a fixed key, and
 * the getters and setters only read and write them. penId is public with no accessor, so it is set
 * straight on the field and, when left null, is left out of the JSON under Gson's default
 * settings.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TFStudentsListRequest {
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    @SerializedName("GameId")
    @Expose
    private String gameId;
    /**
     * The key here is "TeamId", while the registration request uses "TeamID"; Gson treats the two
     * as different keys.
     */
    @SerializedName("TeamId")
    @Expose
    private String teamId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The key "UserId" is held in username, lower case n, unlike the userName field of the other
     * requests.
     */
    @SerializedName("UserId")
    @Expose
    private String username;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * The key "AgeCategoryId" is held in ageCatId.
     */
    @SerializedName("AgeCategoryId")
    @Expose
    private String ageCatId;

    /** The student's PEN, sent only when a district user validates one student. */
    @SerializedName("PenId")
    @Expose
    public String penId;

    public String getAgeCatId() {
        return ageCatId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGender() {
        return gender;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setAgeCatId(String ageCatId) {
        this.ageCatId = ageCatId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
