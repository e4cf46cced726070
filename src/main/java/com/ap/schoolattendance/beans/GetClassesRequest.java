/*
 * Bundles the user, school, device, version and module values sent when asking for classes. Gson
 * writes each field under the JSON key in its SerializedName, and any field left unset stays null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetClassesRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    /**
     * Unlike the other request beans in this package, this one carries a device identifier and has
     * no session identifier.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("Module")
    @Expose
    private String module;


    public String getDeviceId() {
        return deviceId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
