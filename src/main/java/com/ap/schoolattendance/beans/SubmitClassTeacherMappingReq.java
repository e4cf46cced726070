/*
 * Collects the fields Gson serializes for one submission: strings for user, school, module,
 * version, class section, medium and session, one TaggedTeacherId, and a list of
 * SubmissionSubjectItem entries. Nothing has a default, so a field never set stays null, and
 * Gson's default settings leave null fields out of the JSON.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitClassTeacherMappingReq {

    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("SchoolID")
    private String schoolId;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("ClassSectionId")
    private String classSectionId;
    @Expose
    @SerializedName("MediumId")
    private String mediumId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The SubjectId key carries a JSON array built from the whole list rather than a single id,
     * while TaggedTeacherId below is one string at the same level as that whole array.
     * setSubjectId stores the caller's list itself, so later changes to that list before
     * serialization show up in the request.
     */
    @Expose
    @SerializedName("SubjectId")
    private ArrayList<SubmissionSubjectItem> subjectId;
    @Expose
    @SerializedName("TaggedTeacherId")
    private String taggedTeacherId;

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

    public ArrayList<SubmissionSubjectItem> getSubjectId() {
        return subjectId;
    }

    public String getTaggedTeacherId() {
        return taggedTeacherId;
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

    public void setSubjectId(ArrayList<SubmissionSubjectItem> subjectId) {
        this.subjectId = subjectId;
    }

    public void setTaggedTeacherId(String taggedTeacherId) {
        this.taggedTeacherId = taggedTeacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
