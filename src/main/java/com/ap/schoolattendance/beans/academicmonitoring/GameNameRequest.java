/*
 * Carries the user, session, version, module, school and game id strings that Gson serializes
 * under the keys in each @SerializedName; the class only stores and returns them, with no checks
 * or defaults.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameNameRequest {
    /**
     * The field userName is written under the key UserId, so anyone reading the JSON should look
     * for UserId.
     */
    @Expose
    @SerializedName("UserId")
    private String userName;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("School_Id")
    private String schoolId;

    /**
     * GameId is kept as a string; left unset it stays null, and Gson by default omits it from the
     * output.
     */
    @Expose
    @SerializedName("GameId")
    private String gameId;

    public String getGameId() {
        return gameId;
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

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
