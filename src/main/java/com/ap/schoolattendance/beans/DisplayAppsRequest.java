/*
 * Holds a Gson-mapped request body with Module, Version, SessionId and UserId plus a RoleId and
 * BucketId; it only stores strings and does no validation.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayAppsRequest {
    /**
     * Unset fields stay null, and Gson omits null fields when writing unless it is built with
     * serializeNulls.
     */
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    /**
     * RoleId and BucketId take the place of the SchoolId and submission list found in the
     * submission requests; every value is a String, so numeric ids must be turned into text before
     * being set.
     */
    @SerializedName("RoleId")
    @Expose
    private String roleId;
    @SerializedName("BucketId")
    @Expose
    private String bucketId;

    public String getBucketId() {
        return bucketId;
    }

    public String getModule() {
        return module;
    }

    public String getRoleId() {
        return roleId;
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

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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
