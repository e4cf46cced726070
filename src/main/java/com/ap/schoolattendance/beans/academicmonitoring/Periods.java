/*
 * Binds one period entry from JSON: the class under "CLASS", the period under "PERIOD_ID" and its
 * time under "PERIOD_TIME", all as strings.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Periods {

    @SerializedName("CLASS")
    @Expose
    private String classId;

    /**
     * Although named periodName, this field is filled from the "PERIOD_ID" key, so it holds
     * whatever that key carries.
     */
    @SerializedName("PERIOD_ID")
    @Expose
    private String periodName;


    @SerializedName("PERIOD_TIME")
    @Expose
    private String periodTime;


    public String getClassId() {
        return classId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }
}
