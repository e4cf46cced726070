/*
 * Gathers the user, module, version and session strings along with a school, medium and class
 * section id, which Gson serializes under the keys in each @SerializedName. Each field is set
 * through its setter and none has a default, so any field left unset stays null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectTeacherRequest {

    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The key here is SchoolID, ending in capital ID, while SubmitMappedLanguage and
     * SubmitSmcQuestionsRequest use SchoolId. JSON keys are case-sensitive, so changing either
     * spelling changes the key that is emitted.
     */
    @Expose
    @SerializedName("SchoolID")
    private String schoolId;
    @Expose
    @SerializedName("MediumId")
    private String mediumId;
    @Expose
    @SerializedName("ClassSectionId")
    private String classSectionId;

    public String getClassSectionId() {
        return classSectionId;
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

    public void setClassSectionId(String classSectionId) {
        this.classSectionId = classSectionId;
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
