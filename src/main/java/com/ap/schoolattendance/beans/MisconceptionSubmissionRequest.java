/*
 * Builds a submission payload that Gson can turn into JSON: a list of MisconceptionData entries
 * along with the module, session id, user id and version. The setters fill the fields, and Gson
 * writes each one under its @SerializedName key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MisconceptionSubmissionRequest {

    /**
     * The field Version starts with a capital letter. setVersion assigns it through this.Version
     * because its parameter name is lower-case.
     */
    @SerializedName("Version")
    @Expose
    private String Version;

    @SerializedName("MisconceptionData")
    @Expose
    private ArrayList<MisconceptionData> misconceptionData;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * This field is serialized under the key UserId, although the field and its accessors are
     * named userName.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;

    public ArrayList<MisconceptionData> getMisconceptionData() {
        return misconceptionData;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return Version;
    }

    public void setMisconceptionData(ArrayList<MisconceptionData> misconceptionData) {
        this.misconceptionData = misconceptionData;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.Version = version;
    }
}
