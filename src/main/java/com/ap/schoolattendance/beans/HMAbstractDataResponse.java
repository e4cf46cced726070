/*
 * Wraps a reply whose HMAbstractData key holds a list of HMAbstractData rows, alongside a response
 * code and message; Gson fills each field by its SerializedName key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HMAbstractDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String ResponseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String ResponseMessage;

    /**
     * Declared as a List rather than an ArrayList, so Gson chooses the concrete list type itself;
     * a missing key leaves it null rather than empty.
     */
    @SerializedName("HMAbstractData")
    @Expose
    private List<HMAbstractData> hmAbstractDataList;

    public List<HMAbstractData> getHmAbstractDataList() {
        return hmAbstractDataList;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setHmAbstractDataList(List<HMAbstractData> hmAbstractDataList) {
        this.hmAbstractDataList = hmAbstractDataList;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }
}
