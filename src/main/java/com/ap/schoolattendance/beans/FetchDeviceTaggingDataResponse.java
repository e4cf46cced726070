/*
 * Reply carrying three device lists, each filled by Gson from the key of the same name, plus the
 * status code and message. Each getter returns the stored list itself, not a copy.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchDeviceTaggingDataResponse {

    @SerializedName("DeviceTypesData")
    @Expose
    private ArrayList<DeviceTypesData> deviceTypesData;
    /**
     * Holds DevicesDataBean items under the key "DevicesData". Gson picks the element class from
     * the field's generic type, which it reads by reflection at runtime.
     */
    @SerializedName("DevicesData")
    @Expose
    private ArrayList<DevicesDataBean> devicesData;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Any of the three lists is null, not empty, when its key is missing from the reply, so check
     * each one before iterating.
     */
    @SerializedName("SubmittedDeviceData")
    @Expose
    private ArrayList<SubmittedDeviceData> submittedDeviceData;

    public ArrayList<DeviceTypesData> getDeviceTypesData() {
        return deviceTypesData;
    }

    public ArrayList<DevicesDataBean> getDevicesData() {
        return devicesData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SubmittedDeviceData> getSubmittedDeviceData() {
        return submittedDeviceData;
    }

    public void setDeviceTypesData(ArrayList<DeviceTypesData> deviceTypesData) {
        this.deviceTypesData = deviceTypesData;
    }

    public void setDevicesData(ArrayList<DevicesDataBean> devicesData) {
        this.devicesData = devicesData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSubmittedDeviceData(ArrayList<SubmittedDeviceData> submittedDeviceData) {
        this.submittedDeviceData = submittedDeviceData;
    }
}
