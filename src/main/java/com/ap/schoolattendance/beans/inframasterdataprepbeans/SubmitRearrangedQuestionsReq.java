/*
 * Request body that sends a list of Question entries for one infrastructure type. It carries the
 * same module, version, session and user fields as SubmitInfraRequest. Every field is @Expose, so
 * all of them survive a Gson instance that skips unexposed fields.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitRearrangedQuestionsReq {

    /**
     * The Java name infraId maps to the key InfraTypeId.
     */
    @SerializedName("InfraTypeId")
    @Expose
    private String infraId;
    /**
     * Explicitly null until setQuestions is called. Gson leaves null fields out of its output
     * unless it is configured to serialize nulls, so an unset list sends no Questions key.
     */
    @SerializedName("Questions")
    @Expose
    private ArrayList<Question> questions = null;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getInfraId() {
        return infraId;
    }

    public void setInfraId(String infraId) {
        this.infraId = infraId;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
