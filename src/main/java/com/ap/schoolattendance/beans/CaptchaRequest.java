package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for fetching a captcha. Fields are set only in the constructor, and there are no
 * getters or setters.
 */
public class CaptchaRequest {
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * Version and device id are the two constructor arguments copied into fields.
     */
    @SerializedName("Version")
    @Expose
    private String version;

    /**
     * Creates a new instance of the captcha request object.
     *
     * @param deviceId The id of the device.
     * @param version  The version of the application.
     */
    public CaptchaRequest(String deviceId, String version) {
        this.module = module;
        this.deviceId = deviceId;
        this.version = version;
    }
}
