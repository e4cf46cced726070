/*
 * Carries the sign-up request. The user, module, version and application fields identify the
 * caller, while the captcha text and its id travel with them. Gson writes all six fields under
 * their @SerializedName keys.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Application")
    @Expose
    private String application;
    /**
     * Set together with captchaId. This field holds the text typed for the captcha image, and
     * captchaId holds the CaptchaID that GetCaptchaResponse returned with that image, so both
     * values belong to the same captcha.
     */
    @SerializedName("Captcha")
    @Expose
    private String captcha;
    @SerializedName("CaptchaId")
    @Expose
    private String captchaId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
