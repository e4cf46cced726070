/*
 * Collects one daily practice submission for Gson: a game id, an image string, student and team
 * counts, and the school, user, session, version and module fields sent with it. All values are
 * Strings stored by the setters as given and serialized under their @SerializedName keys. The
 * class does no arithmetic and no checks of its own.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyPracticeSubRequest {

    @Expose
    @SerializedName("GameId")
    private String gameId;
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("Module")
    private String module;
    /**
     * Counts are kept as Strings, so a value like "25" is sent as the JSON text "25", not the
     * number 25, and nothing here rejects non-numeric or negative text.
     */
    @Expose
    @SerializedName("No_Of_Students")
    private String noOfStudents;
    @Expose
    @SerializedName("No_Of_Teams_Playing")
    private String noOfTeamsPlaying;
    @Expose
    @SerializedName("School_Id")
    private String schoolId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The key UserId fills userId here, matching the field name, unlike the requests that map it
     * to username.
     */
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Version")
    private String version;

    public String getGameId() {
        return gameId;
    }

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfStudents() {
        return noOfStudents;
    }

    public String getNoOfTeamsPlaying() {
        return noOfTeamsPlaying;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfStudents(String noOfStudents) {
        this.noOfStudents = noOfStudents;
    }

    public void setNoOfTeamsPlaying(String noOfTeamsPlaying) {
        this.noOfTeamsPlaying = noOfTeamsPlaying;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
