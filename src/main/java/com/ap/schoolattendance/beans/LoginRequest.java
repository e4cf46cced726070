/*
 * Collects the values of a login request for Gson to turn into JSON: credentials, device id and
 * model, version release, module and version, a single sign-on flag, a session id and a location
 * fix. All twelve fields are Strings, so the caller must convert latitude, longitude and accuracy
 * to text before setting them. Any field left null is omitted under Gson's default settings. Two
 * fields are named with a capital letter, which only matters inside their setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("DeviceModel")
    @Expose
    private String DeviceModel;
    @SerializedName("VersionRelease")
    @Expose
    private String VersionRelease;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * The field name and key differ: the key carries the Is prefix, so JSON payloads contain
     * IsSingleSignOnFlag.
     */
    @SerializedName("IsSingleSignOnFlag")
    @Expose
    private String singleSignOnFlag;
    /**
     * This key ends in upper-case ID, while LogOutRequest and MapClassTeacherRequest use
     * SessionId. Gson writes the key exactly as given.
     */
    @SerializedName("SessionID")
    @Expose
    private String sessionId;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Accuracy")
    @Expose
    private String accuracy;

    public String getAccuracy() {
        return accuracy;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModule() {
        return module;
    }

    public String getPassword() {
        return password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSingleSignOnFlag() {
        return singleSignOnFlag;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionRelease() {
        return VersionRelease;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Assigns to the capitalised field directly; the lower-case parameter name keeps the two apart
     * without needing this.
     */
    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSingleSignOnFlag(String singleSignOnFlag) {
        this.singleSignOnFlag = singleSignOnFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionRelease(String versionRelease) {
        VersionRelease = versionRelease;
    }
}
