/*
 * Empty type; the child-row holder casts the adapter's listener to it and only tests it for null
 * before treating it as the capture activity.
 */
package com.ap.schoolattendance.adapters.ptm;

public interface ParentAttendanceAdapter$InfoClickListener {
}
