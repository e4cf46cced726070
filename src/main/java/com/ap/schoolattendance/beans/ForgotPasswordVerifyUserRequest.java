/*
 * Gson serializes this request body with the keys USER_NAME, Module, Application, Version, Captcha
 * and CaptchaId. It carries no session id or password, only the user name plus a captcha answer
 * and its id. Values are stored as given with no checks.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordVerifyUserRequest {

    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Application")
    @Expose
    private String application;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * Captcha and CaptchaId are separate strings with nothing here tying one to the other, so the
     * caller must set both from the same captcha.
     */
    @SerializedName("Captcha")
    @Expose
    private String captcha;
    @SerializedName("CaptchaId")
    @Expose
    private String captchaId;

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

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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
