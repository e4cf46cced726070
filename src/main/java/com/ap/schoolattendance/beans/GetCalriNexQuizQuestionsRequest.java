/*
 * Carries the identifiers sent to the server when asking for a quiz's questions. Gson writes each
 * field under the JSON key named in its SerializedName annotation, so a Java field can be renamed
 * freely but an annotation value cannot change without changing the request.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCalriNexQuizQuestionsRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * ModuleId and Module are separate keys, so setting one does not fill the other; each must be
     * set on its own before the request is serialized.
     */
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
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
