/*
 * Maps a JSON reply through Gson into a response code, a message, and a list of SchoolData entries
 * taken from the LocationNameByID key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationNameResponse {

    @SerializedName("LocationNameByID")
    @Expose
    private ArrayList<SchoolData> locationName;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Returns the list field itself, so callers share it with this object. It is null when the key
     * was absent from the reply.
     */
    public ArrayList<SchoolData> getLocationName() {
        return locationName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setLocationName(ArrayList<SchoolData> locationName) {
        this.locationName = locationName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
