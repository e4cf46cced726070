/*
 * Parses a schools reply: the response code, the message and the SchoolsData array of
 * InfraTransferSchoolBean entries.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfraTransferSchoolsResponse {


    /**
     * The list is null if SchoolsData is absent and empty for an empty array. The getter returns
     * this same list, so sorting or removing through it changes the response.
     */
    @Expose
    @SerializedName("SchoolsData")
    private ArrayList<InfraTransferSchoolBean> infraTransferSchoolBeanArrayList;

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<InfraTransferSchoolBean> getInfraTransferSchoolBeanArrayList() {
        return infraTransferSchoolBeanArrayList;
    }

    /**
     * The code and message are strings as received; no success value is defined here.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setInfraTransferSchoolBeanArrayList(ArrayList<InfraTransferSchoolBean> infraTransferSchoolBeanArrayList) {
        this.infraTransferSchoolBeanArrayList = infraTransferSchoolBeanArrayList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
