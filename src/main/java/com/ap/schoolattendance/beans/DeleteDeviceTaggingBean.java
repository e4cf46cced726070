/*
 * Names one device to untag by serial number, device id and brand id; DeleteTaggedDeviceReq sends
 * a list of these under SubmissionData, and the three keys match those in DeviceDetailsSubmission.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteDeviceTaggingBean {
    @Expose
    @SerializedName("SerialNo")
    private String serialNo;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("BrandId")
    private String brandId;

    public String getBrandId() {
        return brandId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
