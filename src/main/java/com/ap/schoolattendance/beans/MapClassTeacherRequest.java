/*
 * Carries a school id, class id, medium id and tagged-teacher id, along with session, user, module
 * and version values, serialized to JSON by Gson with each field bound to its key. All eight
 * fields are Strings with plain accessors and no checks, so the caller must set every id. A field
 * left null is dropped from Gson's default output rather than sent empty.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapClassTeacherRequest {

    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * This key is SchoolID with upper-case ID, unlike SchoolId in LeaveHolidayDataRequest. Gson
     * matches and writes it exactly as written.
     */
    @SerializedName("SchoolID")
    @Expose
    private String schoolId;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("TaggedTeacherId")
    @Expose
    private String taggedTeacherId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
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
