/*
 * Holds one device-details submission as a Gson-mapped request: five string header fields and a
 * list of DeviceDetailsSubmission entries, each read and written only through plain getters and
 * setters with no checks.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceDetailsSubmissionReq {
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    /**
     * Serialized under the key SubmissionData; the setter stores the caller's list reference and
     * the getter returns it, so editing the returned list changes this request too. It stays null
     * until a setter or Gson fills it.
     */
    @SerializedName("SubmissionData")
    @Expose
    private ArrayList<DeviceDetailsSubmission> deviceDetailsSubmissionList;

    public ArrayList<DeviceDetailsSubmission> getDeviceDetailsSubmissionList() {
        return deviceDetailsSubmissionList;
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

    public void setDeviceDetailsSubmissionList(ArrayList<DeviceDetailsSubmission> deviceDetailsSubmissionList) {
        this.deviceDetailsSubmissionList = deviceDetailsSubmissionList;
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
}
