/*
 * Holds the parameters of a teacher score-card request, which Gson writes under the key in each
 * @SerializedName.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class TeacherScoreCardRequest {
    /**
     * The fields are package-private rather than private, so code in this package can read or
     * write them without the accessors; Gson maps them either way.
     */
    @SerializedName("TeacherId")
    String teacherId;

    @SerializedName("UserId")
    String userId;

    @SerializedName("Version")
    String version;

    @SerializedName("SessionId")
    String sessionId;

    @SerializedName("Module")
    String module;

    /**
     * SchoolCategory is sent as a String like every other field here, and under Gson's default
     * settings a null value is left out of the JSON.
     */
    @SerializedName("SchoolCategory")
    String schoolCategory;

    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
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

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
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
