/*
 * Holds strings for user, school, module, session, version, Designation and MemberId, plus a list
 * of MappedLanguagesData entries sent under the key Data. Every field is filled through a setter
 * before Gson serializes the object.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitSmcQuestionsRequest {

    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("Designation")
    private String designation;
    @SerializedName("MemberId")
    private String memberId;
    @Expose
    @SerializedName("Data")
    private ArrayList<MappedLanguagesData> mappedLanguagesData;

    public String getDesignation() {
        return designation;
    }

    public ArrayList<MappedLanguagesData> getMappedLanguagesData() {
        return mappedLanguagesData;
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

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setMappedLanguagesData(ArrayList<MappedLanguagesData> mappedLanguagesData) {
        this.mappedLanguagesData = mappedLanguagesData;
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

    /**
     * MemberId has no getter, and this setter is the only way to give it a value.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
