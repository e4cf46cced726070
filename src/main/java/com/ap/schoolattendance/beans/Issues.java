/*
 * Binds one issue entry to its Gson keys: a device type id, an issue id and an issue name, all
 * strings.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Issues {

    /**
     * The device type id is kept on each issue, so one list can hold issues for several device
     * types and be filtered on this value.
     */
    @Expose
    @SerializedName("DeviceTypeId")
    private String deviceTypeId;

    @Expose
    @SerializedName("IssueId")
    private String issueId;

    @Expose
    @SerializedName("IssueName")
    private String issueName;

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }
}
