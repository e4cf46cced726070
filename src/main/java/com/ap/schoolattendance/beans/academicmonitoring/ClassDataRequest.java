/*
 * Carries the request fields as strings that Gson serializes under the keys in each
 * @SerializedName. Callers fill it through the setters before serialization, and nothing here
 * validates or defaults a value. A field left unset stays null, and Gson's default settings leave
 * it out of the output.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassDataRequest {

    /**
     * Sent under the key UserId even though the field is called username.
     */
    @Expose
    @SerializedName("UserId")
    private  String username;

    @Expose
    @SerializedName("SessionId")
    private  String sessionId;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("School_Id")
    private String schoolId;

    @Expose
    @SerializedName("AgeCategoryId")
    private String ageCatId;

    public String getAgeCatId() {
        return ageCatId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setAgeCatId(String ageCatId) {
        this.ageCatId = ageCatId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Declared after the accessors, which Java allows; Gson still serializes it under GameId like
     * the fields above.
     */
    @Expose
    @SerializedName("GameId")
    private String gameId;

    public String getUsername() {
        return username;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersion() {
        return version;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
