/*
 * Declares an empty interface; the row holder casts the adapter's context to it.
 */
package com.ap.schoolattendance.adapters.socialaudit;

public interface AuditSchoolsListAdapter$ItemClickListener {
}
