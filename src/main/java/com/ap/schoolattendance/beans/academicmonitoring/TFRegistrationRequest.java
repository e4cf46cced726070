/*
 * Builds the JSON request that registers one team for a game, holding the team's details, the
 * school and session context and the list of its students. Gson binds each field to a fixed key,
 * and the getters and setters only read and write them. The team size is a separate String and
 * nothing here ties it to how many entries the students list holds. subCatGameId is public and has
 * no accessor, so it is set directly on the field.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TFRegistrationRequest {
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    /**
     * The key "SessionId" is held in the field sessionid, whose getter and setter follow that
     * spelling.
     */
    @SerializedName("SessionId")
    @Expose
    private String sessionid;
    /**
     * Holds the value sent under "UserId".
     */
    @SerializedName("UserId")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Team_Name")
    @Expose
    private String teamName;
    @SerializedName("Team_Size")
    @Expose
    private String teamSize;
    /**
     * The key is "TeamID" with a capital D; Gson matches keys by exact case.
     */
    @SerializedName("TeamID")
    @Expose
    private String teamId;
    @SerializedName("GameId")
    @Expose
    private String gameId;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("AgeCategoryId")
    @Expose
    private String ageCatId;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * Starts as null, and under Gson's default settings a null list is left out of the JSON rather
     * than sent as an empty array.
     */
    @SerializedName("STUDENTS_LIST")
    @Expose
    private List<StudentSub> studentsList = null;

    /** The sub-category game of the team; equals the game id when the game has none. */
    @SerializedName("SubCatGameId")
    @Expose
    public String subCatGameId;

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

    public String getSessionid() {
        return sessionid;
    }

    public List<StudentSub> getStudentsList() {
        return studentsList;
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

    public String getUserName() {
        return userName;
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

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setStudentsList(List<StudentSub> studentsList) {
        this.studentsList = studentsList;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
