/*
 * Holds one sports competition entry for a school, sent or read as JSON through Gson. Every field
 * is a String bound to a fixed key and changed only through its setter, with no checks, parsing or
 * defaults. A single field names either a group or a student, so the same shape serves both kinds
 * of entry. Unset fields stay null and are dropped from the JSON under Gson's default settings.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SportsCompetitionSubRequest {
    /**
     * One field stands for either a group or a student; the class itself holds nothing that says
     * which kind the id is.
     */
    @SerializedName("Group_Or_Student_Id")
    @Expose
    private String groupOrStudentId;
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    @SerializedName("Competition_Level")
    @Expose
    private String competitionLevel;
    /**
     * The date is kept as plain text and never parsed here, so its format is whatever the code
     * filling it writes.
     */
    @SerializedName("Date_Of_Competition")
    @Expose
    private String dateOfComptetition;
    /**
     * Both images are plain Strings; this class does not encode, decode or check their contents.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Certificate_Image")
    @Expose
    private String certificateImage;
    @SerializedName("GameId")
    @Expose
    private String gameId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The "UserId" key is held in userName.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;

    public String getCertificateImage() {
        return certificateImage;
    }

    public String getCompetitionLevel() {
        return competitionLevel;
    }

    public String getDateOfComptetition() {
        return dateOfComptetition;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGroupOrStudentId() {
        return groupOrStudentId;
    }

    public String getImage() {
        return image;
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

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public void setCompetitionLevel(String competitionLevel) {
        this.competitionLevel = competitionLevel;
    }

    public void setDateOfComptetition(String dateOfComptetition) {
        this.dateOfComptetition = dateOfComptetition;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGroupOrStudentId(String groupOrStudentId) {
        this.groupOrStudentId = groupOrStudentId;
    }

    public void setImage(String image) {
        this.image = image;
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
