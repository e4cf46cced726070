/*
 * Holds five String values (school, session, user, version and module) that Gson serializes under
 * keys matching the capitalized field names. There is no validation, so any field not set stays
 * null and is left out of Gson's default output.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionsDataRequest {

    @Expose
    @SerializedName("SchoolId")
    String SchoolId;

    @Expose
    @SerializedName("SessionId")
    String SessionId;

    @Expose
    @SerializedName("UserId")
    String UserId;

    @Expose
    @SerializedName("Version")
    String Version;

    @Expose
    @SerializedName("Module")
    String Module;

    public String getModule() {
        return Module;
    }

    public void setModule(String module) {
        Module = module;
    }
    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }


}
