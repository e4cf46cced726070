/*
 * Request body sent to fetch infrastructure types, serialized by Gson into JSON with the keys
 * SessionId, UserId, Version and Module. Unset fields stay null, and Gson leaves null fields out
 * of the JSON by default, so an unset value is omitted rather than sent as empty.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchInfrasRequest
{
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;

    public String getModule() {
        return module;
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
