/*
 * Builds the JSON body of a data-entry submission. The user, session, version and module fields
 * identify the caller; the school id, school type and medium id pick the school; and the "Classes"
 * array carries one ClassesRequest per entry. The caller fills everything through setters before
 * Gson serialises it. Nothing here checks that the list is non-empty or free of duplicates.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HMDataEntrySubmissionRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SchoolType")
    @Expose
    private String schoolType;
    /**
     * This key is "MediumId", whereas HMSubjectDetails and HMRegistrationSavedDetails use
     * "Medium", so the values cannot be copied between their JSON forms by key.
     */
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    /**
     * The setter stores the caller's list itself, so changes made to that list before
     * serialisation show up in the body.
     */
    @SerializedName("Classes")
    @Expose
    private ArrayList<ClassesRequest> classes;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public ArrayList<ClassesRequest> getClasses() {
        return classes;
    }

    public void setClasses(ArrayList<ClassesRequest> classes) {
        this.classes = classes;
    }
}
