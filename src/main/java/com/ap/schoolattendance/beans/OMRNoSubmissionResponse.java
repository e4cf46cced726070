/*
 * Maps the reply to an OMR number submission: the response code and message, the OMR number and an
 * OMRIsEditable value.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMRNoSubmissionResponse {



    /**
     * Gson stores this as text even when the JSON sends a boolean or a number, so callers compare
     * strings rather than test a boolean.
     */
    @Expose
    @SerializedName("OMRIsEditable")
    private String omrIsEditable;

    @Expose
    @SerializedName("OMRNo")
    private String omrNo;


    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;


    public String getOmrIsEditable() {
        return omrIsEditable;
    }

    public String getOmrNo() {
        return omrNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setOmrIsEditable(String omrIsEditable) {
        this.omrIsEditable = omrIsEditable;
    }

    public void setOmrNo(String omrNo) {
        this.omrNo = omrNo;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
