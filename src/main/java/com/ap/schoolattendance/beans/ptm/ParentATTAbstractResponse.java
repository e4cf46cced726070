/*
 * Gson parsing target for a parent-attendance abstract reply: status code and message, an
 * IsVerified string, a list of PTMMedia entries read from "PTMImagesVideo", and a list of
 * per-class ParentAttAbstractData totals. For both lists the Java field names differ from the JSON
 * keys, so the SerializedName values, not the field names, must match the server.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentATTAbstractResponse {
    @SerializedName("IsVerified")
    public String isVerified;
    @SerializedName("PTMImagesVideo")
    public ArrayList<PTMMedia> ptmMediaArrayList;
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    /**
     * Filled from the key "ParentAttAbstractData". Renaming the field or its accessors
     * gethMAbstractData and sethMAbstractData leaves the JSON mapping unchanged.
     */
    @SerializedName("ParentAttAbstractData")
    public ArrayList<ParentAttAbstractData> hMAbstractData;

    public String getIsVerified() {
        return this.isVerified;
    }

    public ArrayList<PTMMedia> getPtmMediaArrayList() {
        return this.ptmMediaArrayList;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public ArrayList<ParentAttAbstractData> gethMAbstractData() {
        return this.hMAbstractData;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setPtmMediaArrayList(ArrayList<PTMMedia> ptmMediaArrayList) {
        this.ptmMediaArrayList = ptmMediaArrayList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void sethMAbstractData(ArrayList<ParentAttAbstractData> hMAbstractData) {
        this.hMAbstractData = hMAbstractData;
    }
}
