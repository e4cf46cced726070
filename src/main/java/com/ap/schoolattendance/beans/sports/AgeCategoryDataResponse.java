/*
 * Holds a reply with a response code, a message and the list of age categories, each element
 * mapped to an AgeCategoryData.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgeCategoryDataResponse {

    /**
     * The code is kept as a String and must be compared as text.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * This is null when the reply has no "AgeCategoryList" key and empty when the array is empty,
     * so callers need to handle both before iterating.
     */
    @SerializedName("AgeCategoryList")
    @Expose
    private ArrayList<AgeCategoryData> ageCategoryList;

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

    public ArrayList<AgeCategoryData> getAgeCategoryList() {
        return ageCategoryList;
    }

    public void setAgeCategoryList(ArrayList<AgeCategoryData> ageCategoryList) {
        this.ageCategoryList = ageCategoryList;
    }
}
