/*
 * Request body carrying a teacher id and a school id together with session, user, module and
 * version strings, written by Gson under the capitalised keys in its annotations. Every value is a
 * String set through the setters. With Gson's default settings, a field left null is left out of
 * the JSON instead of being sent as null.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class DeallocateTeacherRequest {

    /**
     * Module and Version have no default value here, so callers must set them on every instance.
     */
    @SerializedName("Module")
    private String module;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("TeacherId")
    private String teacherId;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTeacherId() {
        return teacherId;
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

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
