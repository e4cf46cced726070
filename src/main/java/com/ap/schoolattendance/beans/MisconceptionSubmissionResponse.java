/*
 * Holds the reply to a misconception submission as Gson maps it: a response code, a message and a
 * posters status, all as Strings with plain accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MisconceptionSubmissionResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * MisconceptionPostersStatus is kept as raw text, and the caller decides what its values mean.
     * It is null when the reply omits the key.
     */
    @SerializedName("MisconceptionPostersStatus")
    @Expose
    private String misconceptionPostersStatus;

    public String getMisconceptionPostersStatus() {
        return misconceptionPostersStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setMisconceptionPostersStatus(String misconceptionPostersStatus) {
        this.misconceptionPostersStatus = misconceptionPostersStatus;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
