/*
 * Maps the Super App login response from JSON: a response code and message, the session, role,
 * display name and device ID, plus the apps and buckets to show. Both lists hold Parcelable items,
 * so entries can be handed to other components singly or as a Parcelable list.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*
 * Modal for Response received after login into Super App
 */

public class SuperAppLoginResponse {

    @SerializedName("RoleName")
    @Expose
    private String roleName;

    /**
     * The JSON key UserName fills displayName, so a lookup by the Java name will not match the
     * wire key.
     */
    @SerializedName("UserName")
    @Expose
    private String displayName;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    /**
     * The code and message are Strings, so any success check compares text, and this class does
     * not interpret them.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Either list stays null if its key is missing from the JSON, so callers should check before
     * iterating.
     */
    @SerializedName("DisplayApps")
    @Expose
    private ArrayList<SuperAppModules> displayAppsList;

    @SerializedName("DisplayBuckets")
    @Expose
    private ArrayList<SuperAppBuckets> displayBucketsList;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<SuperAppModules> getDisplayAppsList() {
        return displayAppsList;
    }

    public ArrayList<SuperAppBuckets> getDisplayBucketsList() {
        return displayBucketsList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDisplayAppsList(ArrayList<SuperAppModules> displayAppsList) {
        this.displayAppsList = displayAppsList;
    }

    public void setDisplayBucketsList(ArrayList<SuperAppBuckets> displayBucketsList) {
        this.displayBucketsList = displayBucketsList;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
