/*
 * Carries Super App login credentials as a Gson-mapped request: password, user ID, device ID, and
 * the version and module values. Unlike the other request beans it has no SessionId field, while
 * SuperAppLoginResponse carries one back.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * Modal for sending user credentials for login into Super App
 */

public class SuperAppLoginRequest {

    /**
     * Stored as given with no encoding applied here, so the JSON holds exactly the value passed to
     * setPassword.
     */
    @SerializedName("Password")
    @Expose
    private String password;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getModule() {
        return module;
    }

    public String getPassword() {
        return password;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
