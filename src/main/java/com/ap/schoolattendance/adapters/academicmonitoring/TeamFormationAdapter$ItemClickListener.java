/*
 * Callback for a team-formation row tap, carrying the row position and two string values.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

public interface TeamFormationAdapter$ItemClickListener {
    void onItemClick(int position, String value, String secondValue);
}
