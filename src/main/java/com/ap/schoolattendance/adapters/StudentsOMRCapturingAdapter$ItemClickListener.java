/*
 * Empty marker interface; the OMR row holder casts adapter.listener to it.
 */
package com.ap.schoolattendance.adapters;

public interface StudentsOMRCapturingAdapter$ItemClickListener {}
