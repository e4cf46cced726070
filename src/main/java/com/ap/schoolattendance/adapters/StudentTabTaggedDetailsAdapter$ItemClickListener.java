/*
 * Empty marker type; the tagged-details row casts its adapter's listener to it.
 */
package com.ap.schoolattendance.adapters;

public interface StudentTabTaggedDetailsAdapter$ItemClickListener {}
