/*
 * Request body for an attendance report: the caller sets user, school, class, section, session,
 * module and report date, and Gson writes them under their annotated keys.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttReportsRequest {

    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;
    /**
     * Named classId but written under the key Class; class itself is a Java keyword and cannot
     * name a field.
     */
    @Expose
    @SerializedName("Class")
    private String classId;
    /**
     * Written under the key SESSION_ID; the field is capitalized, so its setter assigns it without
     * this.
     */
    @Expose
    @SerializedName("SESSION_ID")
    private String SessionId;
    @Expose
    @SerializedName("Module")
    private String module;

    /**
     * The date goes out as given, since nothing here formats it, so the caller must build the text
     * the server expects.
     */
    @Expose
    @SerializedName("RepDate")
    private String repDate;

    public String getClassId() {
        return classId;
    }

    public String getModule() {
        return module;
    }

    public String getRepDate() {
        return repDate;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSessionId() {
        return SessionId;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setRepDate(String repDate) {
        this.repDate = repDate;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
