/*
 * Request body, serialized by Gson, for the list of questions previously submitted against one
 * infrastructure entry. The entry is identified by InfraId, sent alongside the session, user,
 * version and module keys. It differs from PreviousSubmittedQuesReq only in having no QuestionId,
 * so it addresses the whole entry rather than one question. Unset fields stay null, and Gson omits
 * them by default.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousSubmittedQuestionsListRequest {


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

    @SerializedName("InfraId")
    @Expose
    private String infraId;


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
}
