/*
 * Holds the values sent to check a captcha answer: the random id and the answer, together with the
 * device id, user id, date of birth, version and module. Gson maps each field to the JSON key in
 * its @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateCaptchaRequest {

    /**
     * The field is capitalised as RandomId, while its accessors are getRandomId and setRandomId.
     * Gson reads only the annotation, so the JSON key is RandomId either way.
     */
    @SerializedName("RandomId")
    @Expose
    private String RandomId;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("CaptchaAnswer")
    @Expose
    private String captchaAnswer;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * The date of birth is a plain String written under the key DOB, in whatever format the caller
     * sets.
     */
    @SerializedName("DOB")
    @Expose
    private String dob;

    public String getCaptchaAnswer() {
        return captchaAnswer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDob() {
        return dob;
    }

    public String getModule() {
        return module;
    }

    public String getRandomId() {
        return RandomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setCaptchaAnswer(String captchaAnswer) {
        this.captchaAnswer = captchaAnswer;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRandomId(String randomId) {
        RandomId = randomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
