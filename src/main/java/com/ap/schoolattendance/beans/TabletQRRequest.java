/*
 * Builds the JSON body for a tablet-detail request keyed by child ID, with the same version,
 * module, session and user fields as the other request beans. Nothing is checked or defaulted, so
 * an unset field is null and, under Gson defaults, left out of the JSON.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * Modal class for the QRCode Tablet Detail Request
 */

public class TabletQRRequest {
    /**
     * ChildId is a String, so an identifier keeps any leading zeros exactly as given.
     */
    @SerializedName("ChildId")
    @Expose
    private String childId;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getChildId() {
        return childId;
    }

    public String getModule() {
        return module;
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

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setModule(String module) {
        this.module = module;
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
