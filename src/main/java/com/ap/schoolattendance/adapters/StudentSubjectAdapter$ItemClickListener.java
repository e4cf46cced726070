/*
 * Empty marker type; the subject row casts its adapter's listener to it.
 */
package com.ap.schoolattendance.adapters;

public interface StudentSubjectAdapter$ItemClickListener {}
