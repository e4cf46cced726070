/*
 * Describes one month entry offered for a financial year: its id, its display name and the id of
 * the year it belongs to.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthsData {
    /**
     * This shared id is what ties a month to a FinancialYear entry that has the same value.
     */
    @SerializedName("FinancialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("MonthId")
    @Expose
    private String monthId;
    @SerializedName("MonthName")
    @Expose
    private String monthName;

    public MonthsData() {
    }

    public String getFinancialYearId() {
        return financialYearId;
    }

    public String getMonthId() {
        return monthId;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }
}
