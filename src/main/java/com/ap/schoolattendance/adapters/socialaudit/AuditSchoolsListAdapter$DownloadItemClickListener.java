/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.ap.schoolattendance.adapters.socialaudit;

public interface AuditSchoolsListAdapter$DownloadItemClickListener {
}
