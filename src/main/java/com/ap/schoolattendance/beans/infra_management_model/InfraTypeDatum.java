/*
 * Describes one infrastructure type in the listing reply: its name, its id, the number of devices
 * sanctioned and the number received. Each value is read through its SerializedName key.
 */
package com.ap.schoolattendance.beans.infra_management_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfraTypeDatum {

    @SerializedName("InfraName")
    @Expose
    private String mInfraName;
    @SerializedName("InfraType_Id")
    @Expose
    private String mInfraTypeId;
    /**
     * The counts arrive as strings, so any arithmetic or comparison requires parsing first.
     * Parsing fails on a missing or non-numeric value.
     */
    @SerializedName("NumberOfDeviceSanctioned")
    @Expose
    private String mNumberOfDeviceSanctioned;
    @SerializedName("ReceivedDevice")
    @Expose
    private String mReceivedDevice;

    public String getInfraName() {
        return mInfraName;
    }

    public String getInfraTypeId() {
        return mInfraTypeId;
    }

    public String getNumberOfDeviceSanctioned() {
        return mNumberOfDeviceSanctioned;
    }

    public String getReceivedDevice() {
        return mReceivedDevice;
    }

    public void setInfraName(String infraName) {
        mInfraName = infraName;
    }

    public void setInfraTypeId(String infraTypeId) {
        mInfraTypeId = infraTypeId;
    }

    /**
     * The parameter name differs from the field, but the value is stored as the sanctioned count.
     */
    public void setNumberOfDeviceSanctioned(String infraDeviceExpected) {
        mNumberOfDeviceSanctioned = infraDeviceExpected;
    }

    public void setReceivedDevice(String receivedDevice) {
        mReceivedDevice = receivedDevice;
    }
}
