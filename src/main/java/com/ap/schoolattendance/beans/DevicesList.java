/*
 * Holds a device id and name from Gson, with value-based equality so that two instances with the
 * same contents match.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DevicesList {
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("DeviceName")
    @Expose
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "DevicesList{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }

    /**
     * Equal only when both deviceId and deviceName match; Objects.equals treats two nulls as
     * equal, so null fields never throw here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DevicesList that = (DevicesList) o;
        return Objects.equals(deviceId, that.deviceId) && Objects.equals(deviceName, that.deviceName);
    }

    /**
     * Objects.hash over the same two fields keeps hashCode consistent with equals; null fields
     * contribute 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(deviceId, deviceName);
    }
}
