/*
 * Gson builds this reply from JSON with a response code and message plus a MobileNumber and a
 * SecretQuestion. Each is a String that stays null when its key is missing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordVerifyUserResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * MobileNumber is kept as text, so a leading zero or plus sign survives; SecretQuestion is
     * returned as received, with no formatting here.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("SecretQuestion")
    @Expose
    private String secretQuestion;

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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }
}
