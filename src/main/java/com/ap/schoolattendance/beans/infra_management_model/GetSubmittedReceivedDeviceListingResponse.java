/*
 * Holds the reply listing received devices: a response code, a message, and ReceivedDeviceDatum
 * entries taken from the ReceivedDeviceData key. Gson fills the fields by their SerializedName
 * keys.
 */
package com.ap.schoolattendance.beans.infra_management_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSubmittedReceivedDeviceListingResponse {

    @SerializedName("ReceivedDeviceData")
    @Expose
    private List<ReceivedDeviceDatum> receivedDeviceData = null;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<ReceivedDeviceDatum> getReceivedDeviceData() {
        return receivedDeviceData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setReceivedDeviceData(List<ReceivedDeviceDatum> receivedDeviceData) {
        this.receivedDeviceData = receivedDeviceData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
