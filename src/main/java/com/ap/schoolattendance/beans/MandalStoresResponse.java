/*
 * Maps a JSON reply through Gson into a response code, a message and a list of MandalsStoresData
 * entries.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MandalStoresResponse {

    /**
     * The JSON key is MandalsStoresData with an s after Mandal, while the field name drops it.
     * Only the key string decides the mapping.
     */
    @SerializedName("MandalsStoresData")
    @Expose
    private ArrayList<MandalsStoresData> mandalStoresData;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Returns the list itself, or null when the key was absent, so callers should check for null
     * before iterating.
     */
    public ArrayList<MandalsStoresData> getMandalStoresData() {
        return mandalStoresData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setMandalStoresData(ArrayList<MandalsStoresData> mandalStoresData) {
        this.mandalStoresData = mandalStoresData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
