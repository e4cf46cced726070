/*
 * Empty marker type: the row holder casts the adapter's click listener to it.
 */
package com.ap.schoolattendance.workflow;

public interface StudentListAdapter$ItemClickListener {
}
