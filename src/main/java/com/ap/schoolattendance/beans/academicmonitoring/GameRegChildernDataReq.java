/*
 * Carries the JSON request fields for a game registration lookup keyed by user, session, school,
 * class, game, age category and gender; the caller sets each value and Gson serialises the fields
 * under the keys named in @SerializedName.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameRegChildernDataReq {
    /**
     * Despite the field name, the value goes out under the JSON key "UserId". Any field left unset
     * stays null, and a default Gson omits null fields, so the key is absent from the JSON rather
     * than sent empty.
     */
    @SerializedName("UserId")
    @Expose
    private String USER_NAME;

    @SerializedName("Module")
    @Expose
    private String MODULE;

    @SerializedName("Version")
    @Expose
    private String VERSION;

    @SerializedName("SessionId")
    @Expose
    private String SESSIONID;

    @SerializedName("School_Id")
    @Expose
    private String SCHOOL_ID;

    @SerializedName("Class")
    @Expose
    private String CLASS;
    /**
     * The game id and age category are plain Strings sent as given; the class does no check that
     * they belong together.
     */
    @SerializedName("GameId")
    @Expose
    private String gameId;
    @SerializedName("AgeCategoryId")
    @Expose
    private String ageCatId;
    /**
     * Gender can only be written through its setter here; Gson reads the field itself when
     * serialising, so a set value is still sent under "Gender".
     */
    @SerializedName("Gender")
    @Expose
    private String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAgeCatId() {
        return ageCatId;
    }

    public String getCLASS() {
        return CLASS;
    }

    public String getGameId() {
        return gameId;
    }

    public String getMODULE() {
        return MODULE;
    }

    public String getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public String getSESSIONID() {
        return SESSIONID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setAgeCatId(String ageCatId) {
        this.ageCatId = ageCatId;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMODULE(String MODULE) {
        this.MODULE = MODULE;
    }

    public void setSCHOOL_ID(String SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }

    public void setSESSIONID(String SESSIONID) {
        this.SESSIONID = SESSIONID;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
