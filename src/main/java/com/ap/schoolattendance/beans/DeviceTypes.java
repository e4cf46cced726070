/*
 * Describes one device entry with its brand, serial, accessory, working status and issue as
 * strings mapped by Gson, plus an issues list that carries no JSON annotations. Values pass
 * through getters and setters unchanged, and toString renders ten of the fields as a single line.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceTypes {
    /**
     * The field and accessor names keep the spelling deviveId while the JSON key is DeviceId, so
     * code must call getDeviveId and setDeviveId.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviveId;
    @SerializedName("DeviceName")
    @Expose
    private String deviceName;
    @SerializedName("BrandId")
    @Expose
    private String brandId;
    @SerializedName("BrandName")
    @Expose
    private String brandName;
    @SerializedName("SerialId")
    @Expose
    private String serialId;
    @SerializedName("SerialName")
    @Expose
    private String serialName;
    @SerializedName("AccessoryId")
    @Expose
    private String accessoryId;
    @SerializedName("AccessoryName")
    @Expose
    private String accessoryName;
    /**
     * Kept as the raw string from JSON; no set of allowed values is enforced here.
     */
    @SerializedName("WorkingStatus")
    @Expose
    private String workingStatus;
    @SerializedName("Issue")
    @Expose
    private String issue;

    /**
     * isEditable is a String, not a boolean, so Gson stores the JSON value as text (a JSON true
     * arrives as "true") and callers compare strings rather than test a flag.
     */
    @SerializedName("isEditable")
    @Expose
    private String isEditable;

    public String getAccessoryId() {
        return accessoryId;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviveId() {
        return deviveId;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public String getIssue() {
        return issue;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviveId(String deviveId) {
        this.deviveId = deviveId;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    private ArrayList<Issues> issues;

    public ArrayList<Issues> getIssues() {
        return issues;
    }

    public void setIssues(ArrayList<Issues> issues) {
        this.issues = issues;
    }

    /**
     * Lists ten fields in declaration order; isEditable and issues do not appear, and a null field
     * prints as null inside the quotes, for example issue='null'.
     */
    @Override
    public String toString() {
        return "DeviceTypes{" +
                "deviveId='" + deviveId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", serialId='" + serialId + '\'' +
                ", serialName='" + serialName + '\'' +
                ", accessoryId='" + accessoryId + '\'' +
                ", accessoryName='" + accessoryName + '\'' +
                ", workingStatus='" + workingStatus + '\'' +
                ", issue='" + issue + '\'' +
                '}';
    }
}
