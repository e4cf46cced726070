package com.ap.schoolattendance.adapters;

/**
 * Declares no methods, so it serves only as a type to implement.
 */
public interface NotificationMonthWiseReportAdapter$ItemClickListener {

}
