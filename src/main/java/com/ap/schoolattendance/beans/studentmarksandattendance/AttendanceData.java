/*
 * Holds one attendance record that Gson parses from JSON: working, present and absent day counts
 * plus meals taken, tagged with a month id and a financial-year id. Every value is kept as a
 * String exactly as the server sends it, so callers must parse numbers themselves and must handle
 * null when a key is absent.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceData {
    /**
     * The JSON key differs from the field name. The annotation decides which key fills this field,
     * not the field name.
     */
    @SerializedName("AbsentDays")
    @Expose
    private String absentedDays;
    @SerializedName("FinancialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("MidDayMealsTaken")
    @Expose
    private String midDayMealsTaken;
    @SerializedName("MonthId")
    @Expose
    private String monthId;
    @SerializedName("PresentDays")
    @Expose
    private String presentedDays;
    /**
     * Stored as text like the other counts. A key missing from the response leaves this null
     * rather than zero.
     */
    @SerializedName("WorkingDays")
    @Expose
    private String workingDays;

    public AttendanceData() {
    }

    public String getAbsentedDays() {
        return absentedDays;
    }

    public String getFinancialYearId() {
        return financialYearId;
    }

    public String getMidDayMealsTaken() {
        return midDayMealsTaken;
    }

    public String getMonthId() {
        return monthId;
    }

    public String getPresentedDays() {
        return presentedDays;
    }

    public String getWorkingDays() {
        return workingDays;
    }

    public void setAbsentedDays(String absentedDays) {
        this.absentedDays = absentedDays;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public void setMidDayMealsTaken(String midDayMealsTaken) {
        this.midDayMealsTaken = midDayMealsTaken;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    public void setPresentedDays(String presentedDays) {
        this.presentedDays = presentedDays;
    }

    public void setWorkingDays(String workingDays) {
        this.workingDays = workingDays;
    }
}
