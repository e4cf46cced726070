/*
 * Carries a teacher's learning-time submission: barcode serial number, teacher id, overall
 * learning time, subscription, school, session, user and version. Unlike the student request, it
 * has no level and no per-subject list. Every value is a String that Gson sends under the
 * annotated key, and fields left unset stay null and are left out by default.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ByjusTeacherSubReq {

    /**
     * The key Barcode_Serial_No is shorter than the field name; only the annotation decides what
     * is sent.
     */
    @SerializedName("Barcode_Serial_No")
    @Expose
    private String barcodeSerialNumber;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * Uses the same OverAllLearningTimeInMins key as the student request, so the value is minutes
     * written as text.
     */
    @SerializedName("OverAllLearningTimeInMins")
    @Expose
    private String overAllLearningTime;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Subscription_ID")
    @Expose
    private String subscriptionId;
    /**
     * teacherId and userId go out under separate keys, TeacherId and UserId, and each needs its
     * own setter call.
     */
    @SerializedName("TeacherId")
    @Expose
    private String teacherId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getBarcodeSerialNumber() {
        return barcodeSerialNumber;
    }

    public String getModule() {
        return module;
    }

    public String getOverAllLearningTime() {
        return overAllLearningTime;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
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

    public void setBarcodeSerialNumber(String barcodeSerialNumber) {
        this.barcodeSerialNumber = barcodeSerialNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOverAllLearningTime(String overAllLearningTime) {
        this.overAllLearningTime = overAllLearningTime;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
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
