/*
 * Carries the parameters sent to ask for the classes and sections a user can prepare lesson plans
 * for: module, school, session, user and version, all as strings under the JSON keys given by
 * SerializedName.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.SerializedName;

public class LessonPlanPreparationClassesRequest {
    /**
     * No field here carries Expose, so a Gson built to require that annotation would write none of
     * them. A plain Gson writes each non-null field under its SerializedName key; for example,
     * schoolId goes out as School_Id.
     */
    @SerializedName("Module")
    private String module;
    @SerializedName("School_Id")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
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
