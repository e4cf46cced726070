/*
 * Gson builds this reply from JSON: a ResponseCode, a ResponseMessage and a list of
 * TISEmployeeData records. The getters return the stored references directly.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchTISEmployeeResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The JSON key is spelled TisEmployeeData, not TISEmployeeData, and the field stays null when
     * that key is absent.
     */
    @SerializedName("TisEmployeeData")
    @Expose
    private ArrayList<TISEmployeeData> tisEmployeeData;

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

    public ArrayList<TISEmployeeData> getTisEmployeeData() {
        return tisEmployeeData;
    }

    public void setTisEmployeeData(ArrayList<TISEmployeeData> tisEmployeeData) {
        this.tisEmployeeData = tisEmployeeData;
    }
}
