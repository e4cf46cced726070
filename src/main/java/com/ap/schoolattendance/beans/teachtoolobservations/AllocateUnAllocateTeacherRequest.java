/*
 * Request body naming a teacher together with the school, user, session, module and app version,
 * serialized by Gson under the keys in its SerializedName annotations. The same shape serves both
 * allocating and unallocating, so nothing in the body itself says which action is meant.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class AllocateUnAllocateTeacherRequest {

    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * The field and its accessors use teacherID with a capital D, while the JSON key is TeacherId.
     * Only the annotation string affects what is sent.
     */
    @SerializedName("TeacherId")
    private String teacherID;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;

    public AllocateUnAllocateTeacherRequest() {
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

    public String getTeacherID() {
        return teacherID;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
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

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
