/*
 * Parses a sign-up reply: a response code and message, plus a mobile number and whether it may be
 * edited, all kept as strings.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse
{
    /**
     * These keys are upper case ("RESPONSE_CODE", "RESPONSE_MESSAGE"), unlike the "ResponseCode"
     * style of the other responses here, so one class cannot parse both kinds of reply.
     */
    @SerializedName("RESPONSE_CODE")
    @Expose
    private String responseCode;

    @SerializedName("RESPONSE_MESSAGE")
    @Expose
    private String responseMessage;

    @SerializedName("Mobile_Number")
    @Expose
    private String mobileNumber;

    /**
     * The flag is text rather than a boolean, so callers compare the string themselves. A missing
     * key leaves it null.
     */
    @SerializedName("Is_Mobile_Number_Editable")
    @Expose
    private String isMobileNumberEditable;

    public String getIsMobileNumberEditable() {
        return isMobileNumberEditable;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setIsMobileNumberEditable(String isMobileNumberEditable) {
        this.isMobileNumberEditable = isMobileNumberEditable;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
