/*
 * Bundles the identifiers sent when asking the server for the students of one class section,
 * serialized by Gson under each field's @SerializedName key. It has the same fields as
 * AddStudentRequest except AadharNo, and it is filled the same way: empty constructor first, then
 * setters.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStudentsRequest {
    /**
     * The section whose students are requested; nothing here checks that it is set, and a default
     * Gson instance simply omits it from the JSON when it is null.
     */
    @Expose
    @SerializedName("ClassSectionId")
    private String classSectionId;

    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("Module")
    private String module;

    /**
     * No-argument constructor so callers can create the object empty and fill it field by field
     * through the setters.
     */
    public GetStudentsRequest() {
    }

    public String getClassSectionId() {
        return classSectionId;
    }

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

    public void setClassSectionId(String classSectionId) {
        this.classSectionId = classSectionId;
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
