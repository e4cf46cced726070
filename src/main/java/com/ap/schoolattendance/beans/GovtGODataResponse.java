/*
 * Holds the reply for a government-documents request. Gson fills a response code and message, a
 * list of GovtCategories entries from the GovtDocuments key, and a Duration value kept as text.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GovtGODataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * A missing GovtDocuments key leaves the list null, not empty.
     */
    @SerializedName("GovtDocuments")
    @Expose
    private ArrayList<GovtCategories> govtDocumentsList;

    /**
     * The field name is capitalized, so setDuration assigns it without this; the parameter
     * duration differs from it only in case.
     */
    @SerializedName("Duration")
    @Expose
    private String Duration;

    public String getDuration() {
        return Duration;
    }

    public ArrayList<GovtCategories> getGovtDocumentsList() {
        return govtDocumentsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setGovtDocumentsList(ArrayList<GovtCategories> govtDocumentsList) {
        this.govtDocumentsList = govtDocumentsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
