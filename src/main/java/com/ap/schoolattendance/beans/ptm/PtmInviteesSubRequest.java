/*
 * Request body that Gson serializes for submitting PTM invitees: module, school id, session id,
 * user value and version as strings, plus the list of PtmOtherInvitees entries under
 * "OtherMembersList". Every field starts null and can only be filled through the setters. With
 * default Gson settings, a field still null is left out of the JSON rather than written as null.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PtmInviteesSubRequest {
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("OtherMembersList")
    private ArrayList<PtmOtherInvitees> otherMembersList;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The field is named userName but is written under the JSON key "UserId", and only the key
     * reaches the server.
     */
    @Expose
    @SerializedName("UserId")
    private String userName;
    @Expose
    @SerializedName("Version")
    private String version;

    public String getModule() {
        return this.module;
    }

    public ArrayList<PtmOtherInvitees> getOtherMembersList() {
        return this.otherMembersList;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVersion() {
        return this.version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOtherMembersList(ArrayList<PtmOtherInvitees> otherMembersList) {
        this.otherMembersList = otherMembersList;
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
