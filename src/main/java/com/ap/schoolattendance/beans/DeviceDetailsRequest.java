/*
 * Builds the JSON request body asking for a school's device details, with module, school, version,
 * session and user keys, and renders itself as text through toString.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetailsRequest {
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("UserId")
    private String userId;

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

    /**
     * Lists the fields in a different order from their declaration, userId first, and prints null
     * values as the text null, for example DeviceDetailsRequest{userId='u1', module='null',
     * schoolId='s1', version='2', sessionId='x'}; the output includes sessionId.
     */
    @Override
    public String toString() {
        return "DeviceDetailsRequest{" +
                "userId='" + userId + '\'' + ", module='" + module + '\'' + ", schoolId='" + schoolId + '\'' + ", version='" + version + '\'' + ", sessionId='" + sessionId + '\'' + '}';
    }
}
