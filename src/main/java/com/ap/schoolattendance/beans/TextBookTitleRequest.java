/*
 * Builds a JSON body of seven strings, ClassId, MediumId, Module, SchoolId, SessionId, UserId and
 * Version, each written under the key in its @SerializedName. It repeats the fields of
 * TextBookClassesRequest and adds class and medium ids whose keys match those in TextBookClasses,
 * so values read from a class entry can be passed straight to these setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextBookTitleRequest {

    /**
     * Nothing checks that classId and mediumId are set together; an unset one stays null.
     */
    @Expose
    @SerializedName("ClassId")
    private String classId;

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("Version")
    private String version;

    public String getClassId() {
        return classId;
    }

    public String getMediumId() {
        return mediumId;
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

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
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
