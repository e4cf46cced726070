/*
 * Gson-mapped leave entry that holds period, date, half-day status, type, leave status and name as
 * Strings, read and set through plain accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance pass through Java object serialization, and since
 * every field is a String the whole object serializes with no extra work. No serialVersionUID is
 * declared, so the JVM computes one from the class shape, and changing the fields changes it.
 */
public class AvailedLeaveDetails implements Serializable {

    @SerializedName("Leave_period")
    @Expose
    private String leavePeriod;

    @SerializedName("Date")
    @Expose
    private String date;

    /**
     * Read from the key Half_day_status and held as text, so its values are whatever the server
     * sends.
     */
    @SerializedName("Half_day_status")
    @Expose
    private String halfDayStatus;

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("Leave_status")
    @Expose
    private String leaveStatus;

    @SerializedName("Name")
    @Expose
    private String name;

    public String getDate() {
        return date;
    }

    public String getHalfDayStatus() {
        return halfDayStatus;
    }

    public String getLeavePeriod() {
        return leavePeriod;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHalfDayStatus(String halfDayStatus) {
        this.halfDayStatus = halfDayStatus;
    }

    public void setLeavePeriod(String leavePeriod) {
        this.leavePeriod = leavePeriod;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
