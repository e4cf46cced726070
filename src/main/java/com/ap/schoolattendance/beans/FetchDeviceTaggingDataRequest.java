/*
 * Request body carrying a module, school id, session id, user id and version as strings,
 * serialized by Gson under the keys shown. It holds the same fields as FLNTrainingRequest plus a
 * "SchoolId" key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchDeviceTaggingDataRequest {

    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * The key is spelled "SchoolId" here, while FetchMediumClassesRequest uses "SchoolID". Gson
     * keys are case-sensitive, so each must match the server's field exactly.
     */
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
