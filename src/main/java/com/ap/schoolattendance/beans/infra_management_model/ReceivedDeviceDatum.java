/*
 * Describes one received device: its name, its serial number and a data-added marker. Each value
 * is read through its SerializedName key.
 */
package com.ap.schoolattendance.beans.infra_management_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It implements Serializable and holds only String fields, so an instance can pass through Java
 * serialization as it is.
 */
public class ReceivedDeviceDatum implements Serializable {
    @Expose
    @SerializedName("ReceivedDeviceName")
    private String receivedDeviceName;
    @Expose
    @SerializedName("SerialNumber")
    private String serialNumber;
    /**
     * Kept as the raw string from the isDataAdded key, so callers compare it as text rather than
     * as a boolean.
     */
    @Expose
    @SerializedName("isDataAdded")
    private String mIsDataAdded;

    public String getIsDataAdded() {
        return mIsDataAdded;
    }

    public String getReceivedDeviceName() {
        return receivedDeviceName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setIsDataAdded(String mIsDataAdded) {
        this.mIsDataAdded = mIsDataAdded;
    }

    public void setReceivedDeviceName(String receivedDeviceName) {
        this.receivedDeviceName = receivedDeviceName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
