/*
 * Reads the response code and message that come back after a registration is submitted.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitChildrenRegistrationRes {
    /**
     * The Java names are upper case, but Gson reads them from the keys "ResponseCode" and
     * "ResponseMessage".
     */
    @SerializedName("ResponseCode")
    @Expose
    private String RESPONSE_CODE;

    @SerializedName("ResponseMessage")
    @Expose
    private String RESPONSE_MESSAGE;

    public String getRESPONSE_CODE() {
        return RESPONSE_CODE;
    }

    public String getRESPONSE_MESSAGE() {
        return RESPONSE_MESSAGE;
    }

    public void setRESPONSE_CODE(String RESPONSE_CODE) {
        this.RESPONSE_CODE = RESPONSE_CODE;
    }

    public void setRESPONSE_MESSAGE(String RESPONSE_MESSAGE) {
        this.RESPONSE_MESSAGE = RESPONSE_MESSAGE;
    }
}
