/*
 * Builds the JSON body that removes a tagged teacher from a class, identified by class, school,
 * medium and teacher ids alongside the user, session, module and version keys. Callers set each
 * value, and Gson writes it under its annotated key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteClassTeacherRequest {
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("ClassId")
    private String classId;
    /**
     * The key is SchoolID with a capital ID, while DataRequest and DeviceDetailsRequest use
     * SchoolId; JSON keys are case-sensitive, so renaming this one to match them changes what the
     * server receives.
     */
    @Expose
    @SerializedName("SchoolID")
    private String schoolId;
    @Expose
    @SerializedName("MediumId")
    private String mediumId;
    @Expose
    @SerializedName("Version")
    private String version;
    /**
     * Ids are kept as strings, so a numeric id is sent quoted, for example "12" rather than 12.
     */
    @Expose
    @SerializedName("TaggedTeacherId")
    private String taggedTeacherId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("Module")
    private String module;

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

    public String getTaggedTeacherId() {
        return taggedTeacherId;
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
