/*
 * Empty type; the teaching-mode row holder casts the adapter's listener to it and only tests it
 * for null.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

public interface TeachingModeAdapterNew$ItemClickListener {
}
