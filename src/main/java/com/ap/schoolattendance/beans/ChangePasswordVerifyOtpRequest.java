/*
 * Submits the one-time password the user received for the server to check. It repeats the
 * application, module, user name, mobile number and version fields of the OTP request, and Gson
 * writes each value under its annotated key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordVerifyOtpRequest {

    @SerializedName("Application")
    @Expose
    private String application;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * Kept as a String, so an OTP that begins with zero, such as 0123, is sent intact rather than
     * as 123.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;
    /**
     * Uses the SESSION_ID key rather than the SessionId key of the OTP request, and this class has
     * no ModuleType field.
     */
    @SerializedName("SESSION_ID")
    @Expose
    private String sessionId;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getApplication() {
        return application;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModule() {
        return module;
    }

    public String getOtp() {
        return otp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
