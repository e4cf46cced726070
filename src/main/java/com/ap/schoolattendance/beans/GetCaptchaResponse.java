/*
 * Receives the captcha reply, in which the image and its id arrive together with the code and
 * message. SignUpRequest has matching Captcha and CaptchaId fields, for the typed answer and this
 * id.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCaptchaResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Holds the image as Base64 text. A caller must decode it to bytes before it can build an
     * image, and the field is null when the reply has no CaptchaBase64 key.
     */
    @SerializedName("CaptchaBase64")
    @Expose
    private String captchaBase64;
    @SerializedName("CaptchaID")
    @Expose
    private String captchaID;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getCaptchaBase64() {
        return captchaBase64;
    }

    public void setCaptchaBase64(String captchaBase64) {
        this.captchaBase64 = captchaBase64;
    }

    public String getCaptchaID() {
        return captchaID;
    }

    public void setCaptchaID(String captchaID) {
        this.captchaID = captchaID;
    }
}
