/*
 * Gson serializes this request body to JSON, using the names in each SerializedName annotation as
 * keys. It bundles the user, device, module, version and session fields with a teacher flag, a
 * location and an image link. Every value, including the coordinates and the flag, is a String, so
 * they appear as JSON strings and the caller chooses their text form.
 */
package com.ap.schoolattendance.beans.ExamsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamMasterDataRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * IsTeacher is a String, not a boolean, so the output carries whatever text the caller sets
     * rather than JSON true or false.
     */
    @SerializedName("IsTeacher")
    @Expose
    private String isTeacher;
    /**
     * Latitude and longitude are neither parsed nor range-checked; a caller converting from a
     * double should keep to one fixed format, since the text is sent unchanged.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("ImageLink")
    @Expose
    private String imageLink;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(String isTeacher) {
        this.isTeacher = isTeacher;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }
}
