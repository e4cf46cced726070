package com.ap.schoolattendance.beans.studentmarksandattendance;

/** An item of a reply list whose fields no screen reads. */
public class MonthViewData {
}
