/*
 * Holds one leave record decoded from JSON by Gson: a date, what the leave was applied for, its
 * duration and its status. Each is a String bound to its key by @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeLeaveDetails {

    public String getDate() {
        return date;
    }

    public String getLeaveAppliedFor() {
        return leaveAppliedFor;
    }

    public String getLeaveDuration() {
        return leaveDuration;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLeaveAppliedFor(String leaveAppliedFor) {
        this.leaveAppliedFor = leaveAppliedFor;
    }

    public void setLeaveDuration(String leaveDuration) {
        this.leaveDuration = leaveDuration;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The date stays a String, so sorting or comparing records by date needs the caller to parse
     * it first.
     */
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("LeaveAppliedFor")
    private String leaveAppliedFor;
    @Expose
    @SerializedName("LeaveDuration")
    private String leaveDuration;
    @Expose
    @SerializedName("Status")
    private String status;
}
