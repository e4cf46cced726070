/*
 * Describes a device option with brand, accessory and serial-number input settings mapped by Gson,
 * plus an isSelected flag that has no JSON annotations. Equality and hashing depend on brandId
 * alone, so beans with the same brand collapse together in hash-based collections even when their
 * other fields differ.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DevicesDataBean {
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("BrandId")
    @Expose
    private String brandId;
    @SerializedName("BrandName")
    @Expose
    private String brandName;
    /**
     * Both serial-number settings are primitive ints, so an absent or null key leaves them 0.
     */
    @SerializedName("SerialNumberInputType")
    @Expose
    private int serialNumberInputType;
    @SerializedName("SerialNumberLength")
    @Expose
    private int serialNumberLength;
    @SerializedName("AccessoryId")
    @Expose
    private String accessoryId;
    @SerializedName("AccessoryName")
    @Expose
    private String accessoryName;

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

    public String getDeviceId() {
        return deviceId;
    }

    public int getSerialNumberInputType() {
        return serialNumberInputType;
    }

    public int getSerialNumberLength() {
        return serialNumberLength;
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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSerialNumberInputType(int serialNumberInputType) {
        this.serialNumberInputType = serialNumberInputType;
    }

    public void setSerialNumberLength(int serialNumberLength) {
        this.serialNumberLength = serialNumberLength;
    }

    /**
     * serialNumberInputType and isSelected are not included in this text.
     */
    @Override
    public String toString() {
        return "DevicesDataBean{" +
                "deviceId='" + deviceId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", serialNumberLength=" + serialNumberLength +
                ", accessoryId='" + accessoryId + '\'' +
                ", accessoryName='" + accessoryName + '\'' +
                '}';
    }

    /**
     * Carries no Gson annotations, so a Gson built with excludeFieldsWithoutExposeAnnotation
     * ignores it and it stays false after parsing; a default Gson would map it under the key
     * isSelected.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Compares only brandId, treating null as equal to null; using getClass() rather than
     * instanceof means a subclass instance is never equal to this class. Example: two beans with
     * brandId "7" and deviceIds "1" and "2" are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        DevicesDataBean other = (DevicesDataBean) o;
        if (brandId == null) {
            if (other.brandId != null) return false;
        } else if (!brandId.equals(other.brandId)) return false;
        return true;
    }

    /**
     * Mirrors equals by hashing brandId alone: a null brandId gives 31 * 1 + 0 = 31, otherwise 31
     * plus the string's hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((brandId == null) ? 0 : brandId.hashCode());
        return result;
    }
}
