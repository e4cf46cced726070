/*
 * Carries one student's learning-progress submission: level, overall learning time, subscription,
 * school, session, user and version, plus a list of per-subject progress entries. Gson writes each
 * field under its annotated key, and the caller builds the request through the setters before
 * sending it.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ByjusLearningProgSubRequest {

    @SerializedName("Level")
    @Expose
    private String level;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * The field name drops the unit, but the key OverAllLearningTimeInMins says the value is in
     * minutes. It is sent as a String, so the caller must format the number.
     */
    @SerializedName("OverAllLearningTimeInMins")
    @Expose
    private String overAllLearningTime;
    /**
     * Has no initial value, so the getter returns null until setPerformanceData is called. Gson
     * leaves a null list out by default but writes an empty list as [].
     */
    @SerializedName("PerformanceData")
    @Expose
    private ArrayList<ByjusPerformanceData> performanceData;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * The key Subscription_ID mixes underscores and capitals, unlike SchoolId and StudentId, and
     * must match the server exactly.
     */
    @SerializedName("Subscription_ID")
    @Expose
    private String subscriptionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getLevel() {
        return level;
    }

    public String getModule() {
        return module;
    }

    public String getOverAllLearningTime() {
        return overAllLearningTime;
    }

    public ArrayList<ByjusPerformanceData> getPerformanceData() {
        return performanceData;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOverAllLearningTime(String overAllLearningTime) {
        this.overAllLearningTime = overAllLearningTime;
    }

    public void setPerformanceData(ArrayList<ByjusPerformanceData> performanceData) {
        this.performanceData = performanceData;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
