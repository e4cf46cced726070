/*
 * Carries the parameters of a preview request that Gson turns into JSON. It uses the same Module,
 * UserId, Version, SessionId and StatisticId keys as ObserverDataRequest, plus a teacher id and a
 * school id. Fields are set through the setters before sending, and any left null are dropped from
 * the JSON under Gson's default settings.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class PreviewDetailsFetchingRequest {

    @SerializedName("Module")
    private String module;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("StatisticId")
    private String statisticId;
    /**
     * Serialized under the key TeacherCMSFId, which differs from the TeacherId key that
     * ObservationsData reads. A value copied between the two classes therefore changes key on the
     * way.
     */
    @SerializedName("TeacherCMSFId")
    private String teacherCmsfId;
    @SerializedName("SchoolId")
    private String schoolId;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatisticId() {
        return statisticId;
    }

    public String getTeacherCmsfId() {
        return teacherCmsfId;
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

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }

    public void setTeacherCmsfId(String teacherCmsfId) {
        this.teacherCmsfId = teacherCmsfId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
