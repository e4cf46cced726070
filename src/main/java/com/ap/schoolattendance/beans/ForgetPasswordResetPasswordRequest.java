/*
 * Gson writes this request body to JSON with a USER_NAME key, module, version, the new password,
 * an OTP, a Flag and an Application value. No field is validated, hashed or changed here, so the
 * new password and OTP go into the JSON as plain strings exactly as set.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResetPasswordRequest {

    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("NewPassword")
    @Expose
    private String newPassword;
    /**
     * The OTP is kept as a String, so leading zeros survive.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;
    /**
     * Flag is an unconstrained String; nothing in this class restricts it to particular values or
     * links it to the other fields.
     */
    @SerializedName("Flag")
    @Expose
    private String flag;
    @SerializedName("Application")
    @Expose
    private String application;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
