/*
 * Carries the parameters of a request that adds a student, written to JSON by Gson under the key
 * in each @SerializedName. A caller builds it with the empty constructor and then sets the fields
 * it needs; any field left unset stays null, and a default Gson instance leaves null fields out of
 * the output. All values, identifiers included, are strings, so no number formatting or range
 * check happens here.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddStudentRequest {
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
     * The only field this request has beyond those in GetStudentsRequest; it is passed through as
     * text with no length or format check.
     */
    @Expose
    @SerializedName("AadharNo")
    private String aadharNo;

    /**
     * No-argument constructor, used by Gson when it creates instances and by callers before they
     * call the setters.
     */
    public AddStudentRequest() {
    }

    public String getAadharNo() {
        return aadharNo;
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

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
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
