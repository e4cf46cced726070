package com.ap.schoolattendance.beans.studentmarksandattendance;

/** A day of the month view of a student's attendance: its date (dd-MM-yyyy) and its type (P, N, PM, S, SS, LH, PH). */
public class MonthViewData {
    public String date;
    public String type;

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
