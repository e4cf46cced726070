/*
 * Holds the reply to an infrastructure type listing request: a response code, a message, and the
 * list of InfraTypeDatum entries read from the InfraTypeList key. Gson fills the fields by their
 * SerializedName keys.
 */
package com.ap.schoolattendance.beans.infra_management_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetInfraTypeListingDataResponse {

    /**
     * Stays null if the reply has no InfraTypeList key, so check for null before iterating.
     */
    @SerializedName("InfraTypeList")
    @Expose
    private ArrayList<InfraTypeDatum> mInfraTypeData;
    @SerializedName("ResponseCode")
    @Expose
    private String mResponseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String mResponseMessage;

    public ArrayList<InfraTypeDatum> getInfraTypeData() {
        return mInfraTypeData;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }

    public void setInfraTypeData(ArrayList<InfraTypeDatum> infraTypeData) {
        mInfraTypeData = infraTypeData;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        mResponseMessage = responseMessage;
    }
}
