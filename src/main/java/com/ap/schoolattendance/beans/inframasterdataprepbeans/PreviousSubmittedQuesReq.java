/*
 * Request body, written to JSON by Gson, that asks for what was previously submitted for one
 * question of one infrastructure entry. It carries the same session, user, version and module keys
 * as the other requests, plus InfraId and QuestionId to pick out the question. Any field left
 * unset stays null and, under Gson's default settings, is left out of the JSON.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousSubmittedQuesReq {
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * InfraId and QuestionId together narrow the request to a single question, whereas the list
     * request carries InfraId alone.
     */
    @SerializedName("InfraId")
    @Expose
    private String infraId;
    @SerializedName("QuestionId")
    @Expose
    private String questionId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInfraId() {
        return infraId;
    }

    public void setInfraId(String infraId) {
        this.infraId = infraId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
