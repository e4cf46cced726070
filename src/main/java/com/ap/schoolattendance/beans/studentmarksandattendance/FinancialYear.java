/*
 * Pairs a financial-year id with its display name, filled by Gson from one element of a JSON
 * array.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinancialYear {
    @SerializedName("FinancialYearId")
    @Expose
    private String financialYearId;
    /**
     * The key is matched character for character against the JSON, so it must stay spelled exactly
     * as the server sends it or this field stays null.
     */
    @SerializedName("FinancialYeaName")
    @Expose
    private String financialYearName;

    public FinancialYear() {
    }

    public String getFinancialYearId() {
        return financialYearId;
    }

    public String getFinancialYearName() {
        return financialYearName;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public void setFinancialYearName(String financialYearName) {
        this.financialYearName = financialYearName;
    }
}
