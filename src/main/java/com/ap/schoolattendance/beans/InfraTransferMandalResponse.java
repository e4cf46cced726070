/*
 * Parses a mandal-list reply: a response code and message plus the MandalsData array, which is
 * bound to mandalBeanArrayList.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfraTransferMandalResponse {

    /**
     * Stays null when the reply has no MandalsData key and becomes an empty list for an empty
     * array, so callers handle both cases.
     */
    @Expose
    @SerializedName("MandalsData")
    private ArrayList<InfraTransferMandalBean> mandalBeanArrayList;

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<InfraTransferMandalBean> getMandalBeanArrayList() {
        return mandalBeanArrayList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setMandalBeanArrayList(ArrayList<InfraTransferMandalBean> mandalBeanArrayList) {
        this.mandalBeanArrayList = mandalBeanArrayList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
