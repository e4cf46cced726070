/*
 * Empty marker type; the selection row casts its adapter's listener to it.
 */
package com.ap.schoolattendance.adapters;

public interface StudentSelectionAdapter$ItemClickListener {}
