/*
 * A response bean that Gson fills from JSON with a response code, a message and the
 * "App_Reference_No_List" array. Each array element becomes one AppReferenceNoList.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApplicationFormRes {
    /**
     * This field has no initializer, so a response without the key leaves the getter returning
     * null instead of an empty list; check for null before iterating.
     */
    @SerializedName("App_Reference_No_List")
    @Expose
    private ArrayList<AppReferenceNoList> appReferenceNoLists;
    /**
     * The code and message are kept as strings; no value is interpreted here.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<AppReferenceNoList> getAppReferenceNoLists() {
        return appReferenceNoLists;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setAppReferenceNoLists(ArrayList<AppReferenceNoList> appReferenceNoLists) {
        this.appReferenceNoLists = appReferenceNoLists;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
