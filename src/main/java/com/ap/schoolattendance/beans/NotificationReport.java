/*
 * Maps one row of a notification report: a MonthYear label and its SentCount, both kept as the
 * strings the JSON gives, so any numeric use needs parsing by the caller.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationReport {
    @Expose
    @SerializedName("MonthYear")
    private String monthYear;

    @Expose
    @SerializedName("SentCount")
    private String sentCount;

    public String getMonthYear() {
        return monthYear;
    }

    public String getSentCount() {
        return sentCount;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public void setSentCount(String sentCount) {
        this.sentCount = sentCount;
    }
}
