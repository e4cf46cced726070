/*
 * Empty interface; the school row holder casts its adapter's listener to this type before use.
 */
package com.ap.schoolattendance.adapters;

public interface InfraTransferSchoolsAdapter$ItemClickListener {
}
