/*
 * Carries a request keyed by district, mandal and school, together with user, session, module and
 * version values. Gson turns it into JSON under the capitalised keys named by @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field starts null and is set only through the setters. A default Gson skips null values,
 * so any field left unset is dropped from the JSON output.
 */
public class DistrictMandalSchoolReq {
    @Expose
    @SerializedName("DistrictId")
    private String districtId;
    @Expose
    @SerializedName("MandalId")
    private String mandalId;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("UserId")
    private String userId;
    /**
     * Version is a String, so whatever text the caller passes to setVersion goes out unchanged.
     */
    @Expose
    @SerializedName("Version")
    private String version;

    public String getDistrictId() {
        return districtId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
