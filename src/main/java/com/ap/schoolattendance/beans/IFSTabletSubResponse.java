/*
 * Receives a reply with two tablet counts alongside the usual code and message. Gson fills all
 * four string fields from the JSON keys named in @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IFSTabletSubResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Both counts arrive as strings, so any arithmetic needs Integer.parseInt or similar. That
     * call throws NumberFormatException on null, empty or non-numeric text; for example "40" and
     * "12" parse to 40 and 12, leaving a difference of 28.
     */
    @SerializedName("TotalIfsTabletsCount")
    @Expose
    private String totalIfsTabletsCount;
    @SerializedName("RemainingIfsTabletsCount")
    @Expose
    private String remainingIfsTabletsCount;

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

    public String getTotalIfsTabletsCount() {
        return totalIfsTabletsCount;
    }

    public void setTotalIfsTabletsCount(String totalIfsTabletsCount) {
        this.totalIfsTabletsCount = totalIfsTabletsCount;
    }

    public String getRemainingIfsTabletsCount() {
        return remainingIfsTabletsCount;
    }

    public void setRemainingIfsTabletsCount(String remainingIfsTabletsCount) {
        this.remainingIfsTabletsCount = remainingIfsTabletsCount;
    }
}
