/*
 * A request for age categories that adds a game id to the user, session, school and gender fields,
 * each written by Gson under its annotated key.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgeCategoryDataRequest {

    /**
     * The key is "UserName" though the field is username, because the annotation, not the field
     * name, fixes the JSON key.
     */
    @SerializedName("UserName")
    @Expose
    private String username;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    /**
     * Gender is free text here, and the class does not limit it to any set of values.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * "GameId" is the only key this request has beyond those of AgeCategoryRequest, and a null
     * game id is left out of the JSON under Gson's default settings.
     */
    @SerializedName("GameId")
    @Expose
    private String gameId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
