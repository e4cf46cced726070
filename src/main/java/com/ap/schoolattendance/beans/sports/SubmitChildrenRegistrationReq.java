/*
 * A registration request that sends the chosen students for a game, age category and gender,
 * serialized by Gson under the keys shown. It can be filled through the eleven-argument
 * constructor, or through the no-argument constructor and the setters; Gson also uses the
 * no-argument constructor when reading.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitChildrenRegistrationReq {

    /**
     * The first six keys are upper case with underscores (USER_NAME, SCHOOL_ID, CLASS), while the
     * game keys below use mixed case, so each key must match the server exactly as written.
     */
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("MODULE")
    @Expose
    private String module;
    @SerializedName("VERSION")
    @Expose
    private String version;
    @SerializedName("SESSIONID")
    @Expose
    private String sessionId;
    @SerializedName("SCHOOL_ID")
    @Expose
    private String schoolId;
    /**
     * Named _class because class is a Java keyword; on the wire it is "CLASS".
     */
    @SerializedName("CLASS")
    @Expose
    private String _class;
    @SerializedName("AgeCatId")
    @Expose
    private String ageCatId;
    @SerializedName("GameId")
    @Expose
    private String gameId;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("SubCatGameId")
    @Expose
    private String subCatGameId;
    /**
     * Each entry becomes {"StudentId": ...}; under Gson's default settings a null list is left out
     * of the JSON, while an empty list is sent as [].
     */
    @SerializedName("StudentIds")
    @Expose
    private ArrayList<StudentIds> studentIds;

    public SubmitChildrenRegistrationReq() {
    }

    /**
     * The parameters put gameId before ageCatId, the reverse of the field order above; because all
     * are strings, swapping them at a call site still compiles and silently sends each value under
     * the other key.
     */
    public SubmitChildrenRegistrationReq(String userName, String module, String version, String sessionId, String schoolId, String _class, String gameId, String ageCatId, String gender, String subCatGameId, ArrayList<StudentIds> studentIds) {
        this.userName = userName;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
        this.schoolId = schoolId;
        this._class = _class;
        this.gameId = gameId;
        this.ageCatId = ageCatId;
        this.gender = gender;
        this.subCatGameId = subCatGameId;
        this.studentIds = studentIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getAgeCatId() {
        return ageCatId;
    }

    public void setAgeCatId(String ageCatId) {
        this.ageCatId = ageCatId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSubCatGameId() {
        return subCatGameId;
    }

    public void setSubCatGameId(String subCatGameId) {
        this.subCatGameId = subCatGameId;
    }

    public ArrayList<StudentIds> getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(ArrayList<StudentIds> studentIds) {
        this.studentIds = studentIds;
    }
}
