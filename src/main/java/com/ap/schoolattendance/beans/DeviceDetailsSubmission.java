/*
 * Describes one device's reported state for submission: its ids, serial number, accessory, whether
 * it works, and the issue found, each written by Gson under its annotated key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetailsSubmission {
    /**
     * WorkingStatus and Issue are independent strings; the class places no link between them, so
     * any pairing rule lies with the caller.
     */
    @Expose
    @SerializedName("WorkingStatus")
    private String workingStatus;
    @Expose
    @SerializedName("Issue")
    private String issue;
    /**
     * DeviceId, BrandId and SerialNo use the same keys as DeleteDeviceTaggingBean, so a device is
     * named the same way in both requests.
     */
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("BrandId")
    private String brandId;
    @Expose
    @SerializedName("SerialNo")
    private String serialNo;
    @Expose
    @SerializedName("AccessoryId")
    private String accessoryId;

    public String getAccessoryId() {
        return accessoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIssue() {
        return issue;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }
}
