/*
 * Carries the full reply for a student's attendance view: the financial years and months
 * available, attendance rows for whole years and for months, and a response code with a message.
 * Both attendance lists reuse AttendanceData, so the same record shape serves yearly and monthly
 * figures, and only the list a record sits in tells them apart. Gson fills each list from its JSON
 * key and leaves it null when the key is missing.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewStudentAttendanceResponse {
    @SerializedName("FinancialYearAttendanceData")
    @Expose
    private ArrayList<AttendanceData> financialYearAttData;
    @SerializedName("FinancialYearData")
    @Expose
    private ArrayList<FinancialYear> financialYearData;
    /**
     * Holds monthly rows. Each AttendanceData carries its own MonthId, which can be matched
     * against the entries in monthsData.
     */
    @SerializedName("MonthAttendanceData")
    @Expose
    private ArrayList<AttendanceData> monthAttendanceData;
    @SerializedName("MonthsData")
    @Expose
    private ArrayList<MonthsData> monthsData;
    /**
     * Kept as text, so any check on the code compares Strings rather than numbers.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ViewStudentAttendanceResponse() {
    }

    public ArrayList<AttendanceData> getFinancialYearAttData() {
        return financialYearAttData;
    }

    public ArrayList<FinancialYear> getFinancialYearData() {
        return financialYearData;
    }

    public ArrayList<AttendanceData> getMonthAttendanceData() {
        return monthAttendanceData;
    }

    public ArrayList<MonthsData> getMonthsData() {
        return monthsData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setFinancialYearAttData(ArrayList<AttendanceData> financialYearAttData) {
        this.financialYearAttData = financialYearAttData;
    }

    public void setFinancialYearData(ArrayList<FinancialYear> financialYearData) {
        this.financialYearData = financialYearData;
    }

    public void setMonthAttendanceData(ArrayList<AttendanceData> monthAttendanceData) {
        this.monthAttendanceData = monthAttendanceData;
    }

    public void setMonthsData(ArrayList<MonthsData> monthsData) {
        this.monthsData = monthsData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
