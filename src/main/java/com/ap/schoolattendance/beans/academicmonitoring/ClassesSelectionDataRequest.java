/*
 * Carries the school, user, session, version and module strings that Gson serializes under the
 * keys in each @SerializedName; the setters store values as given, and nothing checks for blanks
 * or nulls.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassesSelectionDataRequest {
    @Expose
    @SerializedName("School_Id")
    private String schoolId;

    @Expose
    @SerializedName("UserId")
    private String userId;

    /**
     * The field is spelled sessionID, with accessors getSessionID and setSessionID, unlike the
     * sessionId used by the sibling request classes, while the JSON key is still SessionId.
     */
    @Expose
    @SerializedName("SessionId")
    private String sessionID;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("Module")
    private String module;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionID() {
        return sessionID;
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

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
