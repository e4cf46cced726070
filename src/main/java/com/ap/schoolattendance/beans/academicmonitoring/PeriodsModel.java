/*
 * Binds the same three JSON keys as Periods, "CLASS", "PERIOD_ID" and "PERIOD_TIME", so one reply
 * can be parsed into either class, and only the Java name of the period field differs.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeriodsModel {

    @SerializedName("CLASS")
    @Expose
    private String classId;

    /**
     * Here the "PERIOD_ID" value is kept as periodId.
     */
    @SerializedName("PERIOD_ID")
    @Expose
    private String periodId;


    @SerializedName("PERIOD_TIME")
    @Expose
    private String periodTime;

    public String getClassId() {
        return classId;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }
}
