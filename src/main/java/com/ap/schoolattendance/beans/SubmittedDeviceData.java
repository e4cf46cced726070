/*
 * Describes one submitted device with Gson-mapped identifiers for device, brand, serial number,
 * class and section, an accessories string, and five editability flags. The single constructor
 * fills all eleven fields at once, and the setters allow later changes one at a time. The flags
 * are Strings rather than booleans, so callers compare their text instead of testing truth.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modal class for the submitted Devices
 */
public class SubmittedDeviceData {
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("BrandId")
    @Expose
    private String brandId;

    @SerializedName("SerialNo")
    @Expose
    private String serialNo;

    @SerializedName("ClassId")
    @Expose
    private String classId;

    @SerializedName("SectionId")
    @Expose
    private String sectionId;

    /**
     * Accessories is a single String, not a list, so any grouping of several accessories lives
     * inside that text.
     */
    @SerializedName("Accessories")
    @Expose
    private String accessories;

    /**
     * Four per-field flags (brand, serial number, accessories, class) and one overall isEditable
     * are kept independently, and nothing here derives one from another.
     */
    @SerializedName("isBrandEditable")
    @Expose
    private String isBrandEditable;

    @SerializedName("isSerialNoEditable")
    @Expose
    private String isSerialNoEditable;

    @SerializedName("areAccessoriesEditable")
    @Expose
    private String areAccessoriesEditable;

    @SerializedName("isClassEditable")
    @Expose
    private String isClassEditable;

    @SerializedName("isEditable")
    @Expose
    private String isEditable;

    /**
     * Arguments are positional and all Strings, so the compiler cannot catch two swapped values.
     * The order is deviceId, brandId, serialNo, classId, sectionId and accessories, followed by
     * the flags for brand, serial number, accessories, class and the overall flag. There is no
     * no-argument constructor, so code building one by hand must supply all eleven, even if some
     * are null.
     */
    public SubmittedDeviceData(String deviceId, String brandId, String serialNo, String classId, String sectionId, String accessories, String isBrandEditable, String isSerialNoEditable, String areAccessoriesEditable, String isClassEditable, String isEditable) {
        this.deviceId = deviceId;
        this.brandId = brandId;
        this.serialNo = serialNo;
        this.classId = classId;
        this.sectionId = sectionId;
        this.accessories = accessories;
        this.isBrandEditable = isBrandEditable;
        this.isSerialNoEditable = isSerialNoEditable;
        this.areAccessoriesEditable = areAccessoriesEditable;
        this.isClassEditable = isClassEditable;
        this.isEditable = isEditable;
    }

    public String getAccessories() {
        return accessories;
    }

    public String getAreAccessoriesEditable() {
        return areAccessoriesEditable;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getClassId() {
        return classId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIsBrandEditable() {
        return isBrandEditable;
    }

    public String getIsClassEditable() {
        return isClassEditable;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public String getIsSerialNoEditable() {
        return isSerialNoEditable;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setAccessories(String accessories) {
        this.accessories = accessories;
    }

    public void setAreAccessoriesEditable(String areAccessoriesEditable) {
        this.areAccessoriesEditable = areAccessoriesEditable;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsBrandEditable(String isBrandEditable) {
        this.isBrandEditable = isBrandEditable;
    }

    public void setIsClassEditable(String isClassEditable) {
        this.isClassEditable = isClassEditable;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setIsSerialNoEditable(String isSerialNoEditable) {
        this.isSerialNoEditable = isSerialNoEditable;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
