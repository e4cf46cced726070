/*
 * Carries a name, a mobile number, a gender value and a disabled marker, together with a response
 * code and message, all parsed by Gson as strings.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmcPrePopulatedResponse
{
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    /**
     * The JSON key "Gender" fills genderId, so the field holds whatever text the server sends
     * under that key. Renaming the field leaves this mapping intact.
     */
    @SerializedName("Gender")
    @Expose
    private String genderId;

    /**
     * "Is_Disabled" is kept as a String, so callers compare the text themselves. A missing key
     * leaves it null.
     */
    @SerializedName("Is_Disabled")
    @Expose
    private String isDisabled;

    public String getGenderId() {
        return genderId;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
