/*
 * Holds the parameters of a rejected-lesson-plan request, which Gson turns into JSON using the
 * annotated keys. Unlike PendingLPRequest, it carries no class, medium or subject, only the
 * school, session, user, module and version values.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RejectedLessonPlanRequest {

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("School_Category")
    @Expose
    private String schoolCategory;

    @SerializedName("School_Id")
    @Expose
    private String schoolId;


    @SerializedName("SessionId")
    @Expose
    private String sessionId;


    /**
     * The field and its accessors use username, but the JSON key is "UserId". Code that builds
     * this bean calls setUsername, not setUserId as on PendingLPRequest.
     */
    @SerializedName("UserId")
    @Expose
    private String username;


    @SerializedName("Version")
    @Expose
    private String version;


    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
