/*
 * An approval request bean that combines an application reference number and status with image
 * latitude, longitude and accuracy. It also carries the same flag, module, school, session, user
 * and version fields as ApplicationFormReq, plus a "SUB_LIST" array of AppSubmissionList entries
 * with per-component values. Gson writes each field under its annotated key. Every value is a
 * string, including the coordinates, so numbers must already be text when they are passed to the
 * setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApproveAppFormReq{

    /**
     * The field named AppId is written under "Application_Ref_No"; the Java name plays no part in
     * the JSON.
     */
    @SerializedName("Application_Ref_No")
    @Expose
    private String AppId;

    /**
     * Accuracy, latitude and longitude are strings, so their precision is exactly the text passed
     * in; this class does no rounding or range checking.
     */
    @SerializedName("Img_Acc")
    @Expose
    private String imgAccuracy;
    @SerializedName("Img_Lat")
    @Expose
    private String imgLatitude;
    @SerializedName("Img_Long")
    @Expose
    private String imgLongitude;
    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * Status is free text; any string is accepted and sent as given.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("UserId")
    @Expose
    private String username;
    @SerializedName("Version")
    @Expose
    private String version;

    /**
     * This field has no initializer, so if it is never set it stays null and, with Gson's default
     * settings, the "SUB_LIST" key is left out of the JSON rather than sent as an empty array.
     */
    @SerializedName("SUB_LIST")
    @Expose
    private ArrayList<AppSubmissionList> appSubmissionList;

    public String getAppId() {
        return AppId;
    }

    public ArrayList<AppSubmissionList> getAppSubmissionList() {
        return appSubmissionList;
    }

    public String getFlag() {
        return flag;
    }


    public String getImgAccuracy() {
        return imgAccuracy;
    }

    public String getImgLatitude() {
        return imgLatitude;
    }

    public String getImgLongitude() {
        return imgLongitude;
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

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setAppSubmissionList(ArrayList<AppSubmissionList> appSubmissionList) {
        this.appSubmissionList = appSubmissionList;
    }


    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setImgAccuracy(String imgAccuracy) {
        this.imgAccuracy = imgAccuracy;
    }

    public void setImgLatitude(String imgLatitude) {
        this.imgLatitude = imgLatitude;
    }

    public void setImgLongitude(String imgLongitude) {
        this.imgLongitude = imgLongitude;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
