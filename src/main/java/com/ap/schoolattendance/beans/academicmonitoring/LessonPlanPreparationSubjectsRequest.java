/*
 * Carries the parameters for fetching the subjects and lessons of one class, medium and section,
 * along with the same module, school, session, user and version values as the classes request.
 * Gson writes each field under its SerializedName key.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.SerializedName;

public class LessonPlanPreparationSubjectsRequest {
    /**
     * The ClassId, MediumId and SectionId keys and their String types match those read into
     * LessonPlanPreparationClassesData, so a chosen entry's values can be copied across unchanged.
     */
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("MediumId")
    private String mediumId;
    @SerializedName("Module")
    private String module;
    /**
     * School_Id has an underscore, unlike the other keys in this class. Gson uses each
     * SerializedName exactly as written, so a key must match the server's spelling and case
     * character for character.
     */
    @SerializedName("School_Id")
    private String schoolId;
    @SerializedName("SectionId")
    private String sectionId;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("UserId")
    private String userId;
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

    public String getSectionId() {
        return sectionId;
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

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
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
