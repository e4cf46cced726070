package com.ap.schoolattendance.adapters;

/**
 * Marker type. On a row tap it is cast to RTEStudentDetailsCaptureActivity.
 */
public interface RTEStudentDetailsAdapter$ItemClickListener  { }
