/*
 * Holds a parsed server reply for inspection data. Gson fills the three fields from the JSON keys
 * named in @SerializedName, and callers then read the code, message and list through the getters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolInspectionRes
{

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * The key must match the JSON spelling "InpectionData" exactly. If it does not match,
     * detailsList is left null rather than empty.
     */
    @SerializedName("InpectionData")
    @Expose
    private ArrayList<InspectionData> detailsList;

    public ArrayList<InspectionData> getDetailsList() {
        return detailsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDetailsList(ArrayList<InspectionData> detailsList) {
        this.detailsList = detailsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
