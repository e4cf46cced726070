/*
 * Pairs a device id and name with an int Sanctioned count read by Gson, exposed through plain
 * accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceTypesData {
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("DeviceName")
    @Expose
    private String deviceName;

    /**
     * A primitive int, so when the Sanctioned key is absent or null in the JSON the value stays 0
     * rather than null.
     */
    @SerializedName("Sanctioned")
    @Expose
    private int sanctioned;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getSanctioned() {
        return sanctioned;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSanctioned(int sanctioned) {
        this.sanctioned = sanctioned;
    }
}
