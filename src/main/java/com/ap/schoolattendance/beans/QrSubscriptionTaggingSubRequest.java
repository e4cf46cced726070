/*
 * Holds the request that tags a subscription to a child by a TabQRValue, with the school, user,
 * session, module and version values sent alongside. A caller sets each field, then Gson writes
 * them under TabQRValue, UserId, ChildId, SchoolId, SubscriptionId, SessionId, Module and Version.
 * The class does no checking, so empty values go out as given. A default Gson drops null fields
 * from the output instead of writing null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrSubscriptionTaggingSubRequest {

    /**
     * The QR value is sent unchanged; this class neither parses nor checks it.
     */
    @Expose
    @SerializedName("TabQRValue")
    private String tabQrValue;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("ChildId")
    private String childId;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SubscriptionId")
    private String subscriptionId;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("Version")
    private String version;

    public String getChildId() {
        return childId;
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

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTabQrValue() {
        return tabQrValue;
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

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTabQrValue(String tabQrValue) {
        this.tabQrValue = tabQrValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
