/*
 * Builds the captcha request body in either of two ways: in one step through the three-argument
 * constructor, or field by field through the setters. Gson serializes the module, device id and
 * version under their capitalized keys.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a captcha image for sign-up or forgot-password; the Module names which.
 */
public class GetCaptcha {

    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("Version")
    @Expose
    private String version;

    /**
     * Lets Gson, and code that fills the fields through the setters, create an empty instance;
     * every field then starts null until it is set.
     */
    public GetCaptcha() {
    }

    public GetCaptcha(String module, String deviceId, String version) {
        this.module = module;
        this.deviceId = deviceId;
        this.version = version;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
